/*
 * Holds direct references to the views of the adapter_association_member_item layout, so callers
 * can set the avatar, gender icon, name, major and the two follow-state texts without repeated
 * lookups. Both inflate overloads end in bind, which finds each required child of a RelativeLayout
 * root in a fixed order and passes them to the private constructor, so every returned instance has
 * all its fields set. A layout missing one of these ids fails in bind with a NullPointerException
 * naming the first absent id, instead of yielding a partly filled object.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class AdapterAssociationMemberItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final TextView hasFollowText;

  @NonNull
  public final TextView majorText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView notFollowText;

  private AdapterAssociationMemberItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull ImageView genderImage,
      @NonNull TextView hasFollowText, @NonNull TextView majorText, @NonNull TextView nameText,
      @NonNull TextView notFollowText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.genderImage = genderImage;
    this.hasFollowText = hasFollowText;
    this.majorText = majorText;
    this.nameText = nameText;
    this.notFollowText = notFollowText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAssociationMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are not turned into
    // layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAssociationMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout params, and attaching is
    // done below, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_association_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAssociationMemberItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.genderImage;
      ImageView genderImage = rootView.findViewById(id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.hasFollowText;
      TextView hasFollowText = rootView.findViewById(id);
      if (hasFollowText == null) {
        break missingId;
      }

      id = R.id.majorText;
      TextView majorText = rootView.findViewById(id);
      if (majorText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.notFollowText;
      TextView notFollowText = rootView.findViewById(id);
      if (notFollowText == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException even when every child id is found.
      return new AdapterAssociationMemberItemBinding((RelativeLayout) rootView, avatarImage,
          genderImage, hasFollowText, majorText, nameText, notFollowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
