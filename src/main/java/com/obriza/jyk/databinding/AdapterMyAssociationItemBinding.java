/*
 * Binds the association list-item layout, a RelativeLayout root holding a rounded avatar and four
 * text views, to typed final fields. Both inflate overloads build the tree from
 * R.layout.adapter_my_association_item and end in bind. bind resolves the children in one fixed
 * pass and throws before constructing anything if one is missing, so a returned binding always
 * holds five non-null views.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class AdapterMyAssociationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityCountText;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView leaderText;

  @NonNull
  public final TextView memberCountText;

  @NonNull
  public final TextView nameText;

  /**
   * Only bind calls this, and only after all five lookups have returned non-null views.
   */
  private AdapterMyAssociationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityCountText, @NonNull RoundedImageView avatarImage,
      @NonNull TextView leaderText, @NonNull TextView memberCountText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.activityCountText = activityCountText;
    this.avatarImage = avatarImage;
    this.leaderText = leaderText;
    this.memberCountText = memberCountText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyAssociationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent-derived layout params until whoever adds it to a
    // container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyAssociationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the result is always the item root; a
    // parent given here only shapes the root's layout params.
    View root = inflater.inflate(R.layout.adapter_my_association_item, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyAssociationItemBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept in "id".
    int id;
    // The checks run in the order listed; when several views are absent, only the first one in
    // that order is reported.
    missingId: {
      id = R.id.activityCountText;
      TextView activityCountText = rootView.findViewById(id);
      if (activityCountText == null) {
        break missingId;
      }

      // Example: if activityCountText exists but avatarImage does not, id holds R.id.avatarImage
      // when the block is left.
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.leaderText;
      TextView leaderText = rootView.findViewById(id);
      if (leaderText == null) {
        break missingId;
      }

      id = R.id.memberCountText;
      TextView memberCountText = rootView.findViewById(id);
      if (memberCountText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws a ClassCastException.
      return new AdapterMyAssociationItemBinding((RelativeLayout) rootView, activityCountText,
          avatarImage, leaderText, memberCountText, nameText);
    }
    // The message carries the id's resource name rather than its number, which makes a layout
    // mismatch easier to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
