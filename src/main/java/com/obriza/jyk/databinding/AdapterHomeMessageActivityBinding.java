/*
 * Gives typed, non-null access to the views of the adapter_home_message_activity layout, so
 * callers use fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up all seventeen required ids and then calls the private
 * constructor to store them; getRoot returns that root. The stored references are final and fixed
 * at construction. If the layout lacks any of the ids, bind throws before an instance exists.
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

public final class AdapterHomeMessageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityCountText;

  /**
   * Typed as the rounded image view class, not ImageView. The generic findViewById in bind casts
   * to this type, so a view with this id but of another class fails with ClassCastException, not
   * the missing-view error.
   */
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
  public final ImageView genderImage;

  @NonNull
  public final TextView joinActText;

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

  @NonNull
  public final TextView timeTitleText;

  /**
   * Private, so only bind creates instances, and every argument has already been null-checked.
   * Many parameters share the TextView type, so the argument order in bind must match this list; a
   * swap would still compile.
   */
  private AdapterHomeMessageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityCountText, @NonNull RoundedImageView activityImage,
      @NonNull TextView activityTypeName, @NonNull RoundedImageView avatarImage,
      @NonNull TextView collectCountText, @NonNull TextView contentText,
      @NonNull TextView countDownText, @NonNull ImageView genderImage,
      @NonNull TextView joinActText, @NonNull TextView likeCountText,
      @NonNull TextView locationText, @NonNull TextView majorText, @NonNull ImageView moreImage,
      @NonNull TextView nameText, @NonNull TextView shareCountText, @NonNull TextView timeText,
      @NonNull TextView timeTitleText) {
    this.rootView = rootView;
    this.activityCountText = activityCountText;
    this.activityImage = activityImage;
    this.activityTypeName = activityTypeName;
    this.avatarImage = avatarImage;
    this.collectCountText = collectCountText;
    this.contentText = contentText;
    this.countDownText = countDownText;
    this.genderImage = genderImage;
    this.joinActText = joinActText;
    this.likeCountText = likeCountText;
    this.locationText = locationText;
    this.majorText = majorText;
    this.moreImage = moreImage;
    this.nameText = nameText;
    this.shareCountText = shareCountText;
    this.timeText = timeText;
    this.timeTitleText = timeTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout parameters from a container and
   * stays detached.
   */
  @NonNull
  public static AdapterHomeMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, so the result is the layout's own root, and adds it
   * with addView only when asked; parent still shapes its layout parameters. A true attachToParent
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static AdapterHomeMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so if bind throws, the root is left attached to parent.
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and all its descendants. Ids are checked in the order
   * below, and the first absent one is reported: with both activityCountText and timeTitleText
   * missing, the message names activityCountText.
   */
  @NonNull
  public static AdapterHomeMessageActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Every break skips the return and lands on the error lines below. The block ends with that
    // return, so there is no other way to reach them.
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

      id = R.id.genderImage;
      ImageView genderImage = rootView.findViewById(id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.joinActText;
      TextView joinActText = rootView.findViewById(id);
      if (joinActText == null) {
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

      id = R.id.timeTitleText;
      TextView timeTitleText = rootView.findViewById(id);
      if (timeTitleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes all the lookups and only fails here, with
      // ClassCastException.
      return new AdapterHomeMessageActivityBinding((LinearLayout) rootView, activityCountText,
          activityImage, activityTypeName, avatarImage, collectCountText, contentText,
          countDownText, genderImage, joinActText, likeCountText, locationText, majorText,
          moreImage, nameText, shareCountText, timeText, timeTitleText);
    }
    // getResourceName yields the package:type/entry form, so a missing timeText gives a message
    // ending in ":id/timeText". An id not present in these resources would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
