/*
 * Wraps the view tree inflated from R.layout.adapter_association_dynamic_one_image and holds ten
 * of its child views in public final fields. Two of them, avatarImage and imageView, are
 * RoundedImageView and the other eight are TextView. The inflate overloads create the tree and
 * pass it to bind. bind resolves every field before calling the private constructor, so a built
 * instance never has a null field. getRoot returns the LinearLayout root.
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

/**
 * Has no state besides the views resolved once in bind; holding them saves a findViewById search
 * on every access.
 */
public final class AdapterAssociationDynamicOneImageBinding implements ViewBinding {
  /**
   * Set from the root passed to bind after a cast, so a non-LinearLayout root throws
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView collectCountText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView majorText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so every instance comes from bind with all ten arguments already checked against
   * null.
   */
  private AdapterAssociationDynamicOneImageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView collectCountText,
      @NonNull TextView contentText, @NonNull RoundedImageView imageView,
      @NonNull TextView likeCountText, @NonNull TextView locationText,
      @NonNull TextView majorText, @NonNull TextView nameText, @NonNull TextView shareCountText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.collectCountText = collectCountText;
    this.contentText = contentText;
    this.imageView = imageView;
    this.likeCountText = likeCountText;
    this.locationText = locationText;
    this.majorText = majorText;
    this.nameText = nameText;
    this.shareCountText = shareCountText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): no container is used, either for layout params or
   * for attaching.
   */
  @NonNull
  public static AdapterAssociationDynamicOneImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params for the root while attachToRoot is false; attaching happens
   * through addView only when attachToParent is true, and in that case parent must be non-null.
   */
  @NonNull
  public static AdapterAssociationDynamicOneImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_association_dynamic_one_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing child throws while the new root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Checks the ten ids in alphabetical order and stops at the first one not found; e.g. if only
   * R.id.timeText is missing, the nine earlier lookups succeed and the message names timeText.
   */
  @NonNull
  public static AdapterAssociationDynamicOneImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.collectCountText;
      TextView collectCountText = rootView.findViewById(id);
      if (collectCountText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The typed local makes this a checked cast, so a view of another class under R.id.imageView
      // throws ClassCastException rather than breaking out.
      RoundedImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.likeCountText;
      TextView likeCountText = rootView.findViewById(id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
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

      id = R.id.shareCountText;
      TextView shareCountText = rootView.findViewById(id);
      if (shareCountText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      return new AdapterAssociationDynamicOneImageBinding((LinearLayout) rootView, avatarImage,
          collectCountText, contentText, imageView, likeCountText, locationText, majorText,
          nameText, shareCountText, timeText);
    }
    // Converts id to its package:type/entry name for the message; the NullPointerException carries
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
