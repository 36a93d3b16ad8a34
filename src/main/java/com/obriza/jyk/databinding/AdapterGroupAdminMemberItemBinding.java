/*
 * Holds the avatar, delete icon and name views of the adapter_group_admin_member_item layout under
 * a LinearLayout root. Both inflate overloads funnel into bind, which checks avatarImage,
 * deleteImage and nameText in that order; the first one not found stops the lookup, and its
 * resource name goes into a NullPointerException. Only a tree with all three ids and a
 * LinearLayout root yields an instance, so callers can use every field without null checks.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class AdapterGroupAdminMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView nameText;

  private AdapterGroupAdminMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull ImageView deleteImage,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.deleteImage = deleteImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupAdminMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row stays detached and its root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupAdminMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards means bind always receives
    // the item root, not the parent that a true flag would make inflate return.
    View root = inflater.inflate(R.layout.adapter_group_admin_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupAdminMemberItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new AdapterGroupAdminMemberItemBinding((LinearLayout) rootView, avatarImage,
          deleteImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
