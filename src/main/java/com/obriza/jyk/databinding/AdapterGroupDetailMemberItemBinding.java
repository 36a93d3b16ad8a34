/*
 * Exposes the avatar and name views of the adapter_group_detail_member_item layout, whose root is
 * a LinearLayout. inflate builds the tree without attaching it, adds it to the parent only when
 * asked, and hands it to bind; bind looks up avatarImage and then nameText and throws a
 * NullPointerException carrying the resource name of the first one missing. A returned object
 * therefore always has both fields and its root set.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class AdapterGroupDetailMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView nameText;

  private AdapterGroupDetailMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was passed to bind, typed as LinearLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static AdapterGroupDetailMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupDetailMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_group_detail_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupDetailMemberItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new AdapterGroupDetailMemberItemBinding((LinearLayout) rootView, avatarImage,
          nameText);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
