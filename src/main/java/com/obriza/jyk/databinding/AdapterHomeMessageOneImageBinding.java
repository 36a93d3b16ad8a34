/*
 * Gives typed, non-null access to the views of the adapter_home_message_one_image layout, which
 * has a single rounded image view beside the avatar and text fields. Either inflate overload
 * builds the tree and hands its root to bind. bind finds all twelve required ids and passes them
 * to the private constructor, and getRoot returns the root. All references are final, and a layout
 * lacking any of the ids makes bind throw before an instance exists.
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

public final class AdapterHomeMessageOneImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView collectCountText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView genderImage;

  /**
   * Shares the rounded image class with avatarImage. bind's generic lookup casts to it, so another
   * view class under this id throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView majorText;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so only bind constructs instances, with all arguments already null-checked. Its
   * argument order must stay aligned with this list, since same-typed parameters can be swapped
   * silently.
   */
  private AdapterHomeMessageOneImageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView collectCountText,
      @NonNull TextView contentText, @NonNull ImageView genderImage,
      @NonNull RoundedImageView imageView, @NonNull TextView likeCountText,
      @NonNull TextView locationText, @NonNull TextView majorText, @NonNull ImageView moreImage,
      @NonNull TextView nameText, @NonNull TextView shareCountText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.collectCountText = collectCountText;
    this.contentText = contentText;
    this.genderImage = genderImage;
    this.imageView = imageView;
    this.likeCountText = likeCountText;
    this.locationText = locationText;
    this.majorText = majorText;
    this.moreImage = moreImage;
    this.nameText = nameText;
    this.shareCountText = shareCountText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeMessageOneImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false, so the binding wraps the layout root, then calls addView only when
   * asked; parent still shapes layout parameters. attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static AdapterHomeMessageOneImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_message_one_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Happens after addView, so a bind failure leaves the root attached to parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all descendants, in the order below. With imageView and
   * nameText both missing, imageView is the one reported.
   */
  @NonNull
  public static AdapterHomeMessageOneImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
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

      id = R.id.genderImage;
      ImageView genderImage = rootView.findViewById(id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.imageView;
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

      id = R.id.moreImage;
      ImageView moreImage = rootView.findViewById(id);
      if (moreImage == null) {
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

      // A root that is not a LinearLayout clears every lookup and fails only here, with
      // ClassCastException.
      return new AdapterHomeMessageOneImageBinding((LinearLayout) rootView, avatarImage,
          collectCountText, contentText, genderImage, imageView, likeCountText, locationText,
          majorText, moreImage, nameText, shareCountText, timeText);
    }
    // Yields the package:type/entry name, e.g. a message ending ":id/imageView". An id unknown to
    // these resources throws Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
