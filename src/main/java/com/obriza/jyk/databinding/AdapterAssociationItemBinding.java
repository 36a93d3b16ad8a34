/*
 * Wraps the view tree inflated from R.layout.adapter_association_item and holds sixteen of its
 * child views in public final fields: thirteen TextView, two RoundedImageView and one plain
 * ImageView. Each inflate overload creates the tree and passes it to bind. bind resolves every
 * field before calling the private constructor, so a built instance has no null field. getRoot
 * returns the LinearLayout root.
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

/**
 * Has no state besides the sixteen views and the root fixed at construction; the fields are read
 * directly by callers.
 */
public final class AdapterAssociationItemBinding implements ViewBinding {
  /**
   * Comes from the root handed to bind, cast to LinearLayout, so the layout's top element must be
   * a LinearLayout.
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
  public final TextView joinActText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView majorText;

  /**
   * Declared as ImageView, unlike the two RoundedImageView fields, so bind accepts any ImageView
   * under R.id.moreImage.
   */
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
   * Private; bind calls it only after all sixteen lookups succeed, with arguments in the same
   * alphabetical order as the lookups.
   */
  private AdapterAssociationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityCountText, @NonNull RoundedImageView activityImage,
      @NonNull TextView activityTypeName, @NonNull RoundedImageView avatarImage,
      @NonNull TextView collectCountText, @NonNull TextView contentText,
      @NonNull TextView countDownText, @NonNull TextView joinActText,
      @NonNull TextView likeCountText, @NonNull TextView locationText,
      @NonNull TextView majorText, @NonNull ImageView moreImage, @NonNull TextView nameText,
      @NonNull TextView shareCountText, @NonNull TextView timeText,
      @NonNull TextView timeTitleText) {
    this.rootView = rootView;
    this.activityCountText = activityCountText;
    this.activityImage = activityImage;
    this.activityTypeName = activityTypeName;
    this.avatarImage = avatarImage;
    this.collectCountText = collectCountText;
    this.contentText = contentText;
    this.countDownText = countDownText;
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
   * Delegates with a null parent and attachToParent false, so no container supplies layout params
   * or receives the view.
   */
  @NonNull
  public static AdapterAssociationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation, because attachToRoot is false; the
   * view is added by addView when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static AdapterAssociationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_association_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while the root is already attached to
    // parent.
    return bind(root);
  }

  /**
   * Sixteen lookups run in alphabetical id order and the first failure ends the block. For
   * example, a tree with every view except countDownText and timeTitleText breaks at
   * countDownText, the seventh lookup, and only that id is reported.
   */
  @NonNull
  public static AdapterAssociationItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.activityCountText;
      // findViewById returns the first view with this id among rootView and its descendants, or
      // null; assigning it to a typed local is a checked cast, so a wrong view class throws
      // ClassCastException.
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
      // Any ImageView, or subclass of it, satisfies this lookup.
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

      // Reached only after all sixteen lookups have returned non-null views.
      return new AdapterAssociationItemBinding((LinearLayout) rootView, activityCountText,
          activityImage, activityTypeName, avatarImage, collectCountText, contentText, countDownText,
          joinActText, likeCountText, locationText, majorText, moreImage, nameText, shareCountText,
          timeText, timeTitleText);
    }
    // Reached only through a break, so id is the first missing id; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
