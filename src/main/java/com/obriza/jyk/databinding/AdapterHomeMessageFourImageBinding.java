/*
 * Gives typed, non-null access to the views of the adapter_home_message_four_image layout, which
 * has an avatar and four separate rounded image views besides its text fields. Either inflate
 * overload creates the view tree and hands its root to bind. bind finds all fifteen required ids
 * before the private constructor stores them as final fields, and getRoot returns the root.
 * Nothing changes after construction, and a layout lacking any of the ids makes bind throw before
 * an instance exists.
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

public final class AdapterHomeMessageFourImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView collectCountText;

  @NonNull
  public final TextView contentText;

  /**
   * The four image views are separate fields, not a list, and bind fetches each by its own id. A
   * view under this id that is not the rounded image class fails the cast with ClassCastException.
   */
  @NonNull
  public final RoundedImageView fourImageView;

  @NonNull
  public final ImageView genderImage;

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
  public final RoundedImageView oneImageView;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final RoundedImageView threeImageView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RoundedImageView twoImageView;

  /**
   * Private, so bind is the only caller, and each argument is already known to be non-null.
   * Several parameters share a type, so bind's argument order must track this list exactly; a swap
   * still compiles.
   */
  private AdapterHomeMessageFourImageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView collectCountText,
      @NonNull TextView contentText, @NonNull RoundedImageView fourImageView,
      @NonNull ImageView genderImage, @NonNull TextView likeCountText,
      @NonNull TextView locationText, @NonNull TextView majorText, @NonNull ImageView moreImage,
      @NonNull TextView nameText, @NonNull RoundedImageView oneImageView,
      @NonNull TextView shareCountText, @NonNull RoundedImageView threeImageView,
      @NonNull TextView timeText, @NonNull RoundedImageView twoImageView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.collectCountText = collectCountText;
    this.contentText = contentText;
    this.fourImageView = fourImageView;
    this.genderImage = genderImage;
    this.likeCountText = likeCountText;
    this.locationText = locationText;
    this.majorText = majorText;
    this.moreImage = moreImage;
    this.nameText = nameText;
    this.oneImageView = oneImageView;
    this.shareCountText = shareCountText;
    this.threeImageView = threeImageView;
    this.timeText = timeText;
    this.twoImageView = twoImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no container layout parameters and is left unattached.
   */
  @NonNull
  public static AdapterHomeMessageFourImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the returned binding wraps the layout root itself, and only then
   * calls addView if asked. parent still supplies layout parameters. attachToParent true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static AdapterHomeMessageFourImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_message_four_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so a missing view leaves the root already attached to parent when
    // the exception escapes.
    return bind(root);
  }

  /**
   * findViewById searches rootView and every descendant. Checks run in the order below, so with
   * all four image views missing, fourImageView is reported, because it is checked before
   * oneImageView, threeImageView and twoImageView.
   */
  @NonNull
  public static AdapterHomeMessageFourImageBinding bind(@NonNull View rootView) {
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

      id = R.id.fourImageView;
      RoundedImageView fourImageView = rootView.findViewById(id);
      if (fourImageView == null) {
        break missingId;
      }

      id = R.id.genderImage;
      ImageView genderImage = rootView.findViewById(id);
      if (genderImage == null) {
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

      id = R.id.oneImageView;
      RoundedImageView oneImageView = rootView.findViewById(id);
      if (oneImageView == null) {
        break missingId;
      }

      id = R.id.shareCountText;
      TextView shareCountText = rootView.findViewById(id);
      if (shareCountText == null) {
        break missingId;
      }

      id = R.id.threeImageView;
      RoundedImageView threeImageView = rootView.findViewById(id);
      if (threeImageView == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.twoImageView;
      RoundedImageView twoImageView = rootView.findViewById(id);
      if (twoImageView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup succeeds; a root of another type
      // throws ClassCastException here.
      return new AdapterHomeMessageFourImageBinding((LinearLayout) rootView, avatarImage,
          collectCountText, contentText, fourImageView, genderImage, likeCountText, locationText,
          majorText, moreImage, nameText, oneImageView, shareCountText, threeImageView, timeText,
          twoImageView);
    }
    // Converts the failing numeric id to its package:type/entry name, e.g. a message ending
    // ":id/twoImageView". An id unknown to these resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
