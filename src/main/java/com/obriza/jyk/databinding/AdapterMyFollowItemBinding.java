/*
 * Maps the follow list-item layout onto typed fields: a RelativeLayout root with a rounded avatar,
 * a gender image and four text views, including a pair for followed and not-followed states. The
 * inflate overloads inflate R.layout.adapter_my_follow_item and pass the tree to bind. bind finds
 * each required child by id and throws before construction if one is absent, so any instance holds
 * six non-null views.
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

public final class AdapterMyFollowItemBinding implements ViewBinding {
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
   * Called only from bind, so each argument has already passed its null check.
   */
  private AdapterMyFollowItemBinding(@NonNull RelativeLayout rootView,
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
  public static AdapterMyFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root, which bind needs, rather than the
    // parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.adapter_my_follow_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyFollowItemBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept in "id".
    int id;
    // The order of these checks decides which id is reported when more than one view is missing.
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      // Example: if genderImage and majorText are both absent, only genderImage is named, because
      // its check runs first.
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

      // notFollowText is the last required view; once it is found, nothing else can stop
      // construction.
      id = R.id.notFollowText;
      TextView notFollowText = rootView.findViewById(id);
      if (notFollowText == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type throws a ClassCastException.
      return new AdapterMyFollowItemBinding((RelativeLayout) rootView, avatarImage, genderImage,
          hasFollowText, majorText, nameText, notFollowText);
    }
    // The error text uses the id's resource name so a layout that lacks one of these ids can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
