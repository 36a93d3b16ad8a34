/*
 * Binds the views of the adapter_personal_act_item layout so callers get fourteen typed child
 * views without looking each one up. Either inflate overload inflates the layout and passes its
 * root to bind. bind finds every child by id in a fixed order and calls the private constructor
 * only after all fourteen are found. So an instance never holds a null view, and its final fields
 * never change.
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

public final class AdapterPersonalActItemBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it receives to LinearLayout, so a root of
   * another class fails with a ClassCastException once all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityCountText;

  @NonNull
  public final RoundedImageView activityImage;

  @NonNull
  public final TextView activityTypeName;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView collectCountText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView countDownText;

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
   * The constructor is private, so bind is the only way in, and it calls this only after every
   * lookup returned non-null.
   */
  private AdapterPersonalActItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityCountText, @NonNull RoundedImageView activityImage,
      @NonNull TextView activityTypeName, @NonNull RoundedImageView avatarImage,
      @NonNull TextView collectCountText, @NonNull TextView contentText,
      @NonNull TextView countDownText, @NonNull TextView likeCountText,
      @NonNull TextView locationText, @NonNull TextView majorText, @NonNull ImageView moreImage,
      @NonNull TextView nameText, @NonNull TextView shareCountText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.activityCountText = activityCountText;
    this.activityImage = activityImage;
    this.activityTypeName = activityTypeName;
    this.avatarImage = avatarImage;
    this.collectCountText = collectCountText;
    this.contentText = contentText;
    this.countDownText = countDownText;
    this.likeCountText = likeCountText;
    this.locationText = locationText;
    this.majorText = majorText;
    this.moreImage = moreImage;
    this.nameText = nameText;
    this.shareCountText = shareCountText;
    this.timeText = timeText;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPersonalActItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPersonalActItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build the root's layout params from that container.
    // attachToRoot false stops the inflater from adding the view itself; the addView below does
    // that instead.
    View root = inflater.inflate(R.layout.adapter_personal_act_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. With false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child with findViewById, which searches rootView and its descendants. Each
   * result is cast to the declared type. A view with a matching id but an unrelated class fails
   * with a ClassCastException and is not reported as missing.
   */
  @NonNull
  public static AdapterPersonalActItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Each break leaves the block with id still holding the id that failed and skips the return
    // below. Running past the block therefore happens only on failure.
    missingId: {
      id = R.id.activityCountText;
      TextView activityCountText = rootView.findViewById(id);
      if (activityCountText == null) {
        break missingId;
      }

      id = R.id.activityImage;
      RoundedImageView activityImage = rootView.findViewById(id);
      if (activityImage == null) {
        break missingId;
      }

      id = R.id.activityTypeName;
      TextView activityTypeName = rootView.findViewById(id);
      if (activityTypeName == null) {
        break missingId;
      }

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

      id = R.id.countDownText;
      TextView countDownText = rootView.findViewById(id);
      if (countDownText == null) {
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

      // Reached only when all fourteen lookups succeeded.
      return new AdapterPersonalActItemBinding((LinearLayout) rootView, activityCountText,
          activityImage, activityTypeName, avatarImage, collectCountText, contentText,
          countDownText, likeCountText, locationText, majorText, moreImage, nameText,
          shareCountText, timeText);
    }
    // Example: if activityImage is the first view absent, the lookups stop there, so the later ids
    // are never checked. getResourceName turns R.id.activityImage into a name of the form
    // package:id/activityImage.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract of bind and both inflate overloads. No partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
