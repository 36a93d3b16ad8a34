/*
 * Holds typed, final references to the views of the ease_row_received_group_act layout, so a row
 * can be filled without repeated lookups. Both inflate methods build the view tree and pass its
 * root to bind. bind finds each child by resource id in a fixed order and creates the object only
 * when every child is present. A missing child ends in a NullPointerException that names its id,
 * and getRoot returns the same LinearLayout that bind was given.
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
import com.hyphenate.easeui.widget.EaseImageView;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class EaseRowReceivedGroupActBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts whatever root it receives to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView actImage;

  @NonNull
  public final TextView actNameText;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final EaseImageView ivUserhead;

  @NonNull
  public final TextView personCountText;

  @NonNull
  public final TextView signUpText;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvUserid;

  private EaseRowReceivedGroupActBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView actImage, @NonNull TextView actNameText,
      @NonNull LinearLayout bubble, @NonNull TextView commentCountText,
      @NonNull TextView dateText, @NonNull EaseImageView ivUserhead,
      @NonNull TextView personCountText, @NonNull TextView signUpText,
      @NonNull TextView timestamp, @NonNull TextView titleText, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.actImage = actImage;
    this.actNameText = actNameText;
    this.bubble = bubble;
    this.commentCountText = commentCountText;
    this.dateText = dateText;
    this.ivUserhead = ivUserhead;
    this.personCountText = personCountText;
    this.signUpText = signUpText;
    this.timestamp = timestamp;
    this.titleText = titleText;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseRowReceivedGroupActBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the LayoutInflater cannot turn the root's layout_ attributes into
    // LayoutParams, so the row gets parameters only when a caller later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseRowReceivedGroupActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true returns the parent instead of
    // the row, and bind would then search the parent; the parent still supplies LayoutParams, and
    // attaching happens separately through addView.
    View root = inflater.inflate(R.layout.ease_row_received_group_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseRowReceivedGroupActBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block past the return while id still holds the failing
    // resource. For example, if actImage is found but actNameText is not, id equals
    // R.id.actNameText on exit and the nine later views are never checked.
    missingId: {
      id = R.id.actImage;
      RoundedImageView actImage = rootView.findViewById(id);
      if (actImage == null) {
        break missingId;
      }

      id = R.id.actNameText;
      TextView actNameText = rootView.findViewById(id);
      if (actNameText == null) {
        break missingId;
      }

      id = R.id.bubble;
      LinearLayout bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.commentCountText;
      TextView commentCountText = rootView.findViewById(id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      EaseImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.personCountText;
      TextView personCountText = rootView.findViewById(id);
      if (personCountText == null) {
        break missingId;
      }

      id = R.id.signUpText;
      TextView signUpText = rootView.findViewById(id);
      if (signUpText == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = rootView.findViewById(id);
      if (tvUserid == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if rootView is not a LinearLayout, even though every
      // lookup passed.
      return new EaseRowReceivedGroupActBinding((LinearLayout) rootView, actImage, actNameText,
          bubble, commentCountText, dateText, ivUserhead, personCountText, signUpText, timestamp,
          titleText, tvUserid);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in id/ plus the
    // entry name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
