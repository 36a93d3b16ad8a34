/*
 * Holds typed references into the fans list-item layout: a RelativeLayout root with a rounded
 * avatar, a gender image and four text views, two of which are followed-state texts. inflate
 * builds the tree from R.layout.adapter_my_fans_item and hands it to bind, which can also wrap an
 * existing tree. bind resolves all six children in one pass and throws rather than return a partly
 * filled binding.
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

public final class AdapterMyFansItemBinding implements ViewBinding {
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

  /**
   * Private, so the only route to an instance is bind, after every lookup has succeeded.
   */
  private AdapterMyFansItemBinding(@NonNull RelativeLayout rootView,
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
  public static AdapterMyFansItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the item root; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.adapter_my_fans_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or a NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyFansItemBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept in "id".
    int id;
    // findViewById also matches rootView itself and any nested descendant, not only direct
    // children.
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

      // Both hasFollowText and notFollowText are required; the layout must contain both, even if
      // only one is shown at a time.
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

      // Example: if only notFollowText is missing, the five earlier lookups pass and the message
      // names notFollowText.
      id = R.id.notFollowText;
      TextView notFollowText = rootView.findViewById(id);
      if (notFollowText == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a RelativeLayout.
      return new AdapterMyFansItemBinding((RelativeLayout) rootView, avatarImage, genderImage,
          hasFollowText, majorText, nameText, notFollowText);
    }
    // Only a break reaches here; the id is turned into its resource name so the exception
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
