/*
 * Binds the search association row: a RelativeLayout root holding four TextViews and a
 * RoundedImageView, kept as public final fields. The inflate overloads turn the layout resource
 * into a view tree and pass it to bind. bind looks up each child by ID in a fixed order and either
 * builds the binding or throws, naming the first child it could not find. The private constructor
 * sets every field once, so a binding keeps pointing at the same views.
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

public final class AdapterSearchAssociationItemBinding implements ViewBinding {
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

  private AdapterSearchAssociationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityCountText, @NonNull RoundedImageView avatarImage,
      @NonNull TextView leaderText, @NonNull TextView memberCountText,
      @NonNull TextView nameText) {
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
  public static AdapterSearchAssociationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchAssociationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_search_association_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchAssociationItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step sets id before searching, so when a break leaves the block, id holds the ID of the
    // view that was not found. If several are missing, only the first in this order (activity
    // count, avatar, leader, member count, name) is reported.
    missingId: {
      id = R.id.activityCountText;
      TextView activityCountText = rootView.findViewById(id);
      if (activityCountText == null) {
        break missingId;
      }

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

      // This is reached only when all five lookups returned a view. The cast throws
      // ClassCastException if the root passed in is not a RelativeLayout.
      return new AdapterSearchAssociationItemBinding((RelativeLayout) rootView, activityCountText,
          avatarImage, leaderText, memberCountText, nameText);
    }
    // getResourceName returns the full name in package:type/entry form, and that name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
