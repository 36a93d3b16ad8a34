/*
 * Holds typed, final references to the fifteen required views of the ease_row_send_group_act
 * layout. It has the same view fields as EaseRowReceivedGroupActBinding plus msgStatus,
 * progressBar, tvAck and tvDelivered. Both inflate methods build the view tree and pass its root
 * to bind, which looks up each id in a fixed order. bind constructs the object only when all
 * fifteen are present and otherwise throws a NullPointerException naming the first missing id.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.hyphenate.easeui.widget.EaseImageView;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class EaseRowSendGroupActBinding implements ViewBinding {
  /**
   * Returned by getRoot only; bind casts the root it receives to LinearLayout, so the layout must
   * start with one.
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

  /**
   * Required here but absent from the received variant, so the two layouts cannot share this
   * binding class.
   */
  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final TextView personCountText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView signUpText;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvUserid;

  private EaseRowSendGroupActBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView actImage, @NonNull TextView actNameText,
      @NonNull LinearLayout bubble, @NonNull TextView commentCountText,
      @NonNull TextView dateText, @NonNull EaseImageView ivUserhead, @NonNull ImageView msgStatus,
      @NonNull TextView personCountText, @NonNull ProgressBar progressBar,
      @NonNull TextView signUpText, @NonNull TextView timestamp, @NonNull TextView titleText,
      @NonNull TextView tvAck, @NonNull TextView tvDelivered, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.actImage = actImage;
    this.actNameText = actNameText;
    this.bubble = bubble;
    this.commentCountText = commentCountText;
    this.dateText = dateText;
    this.ivUserhead = ivUserhead;
    this.msgStatus = msgStatus;
    this.personCountText = personCountText;
    this.progressBar = progressBar;
    this.signUpText = signUpText;
    this.timestamp = timestamp;
    this.titleText = titleText;
    this.tvAck = tvAck;
    this.tvDelivered = tvDelivered;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseRowSendGroupActBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_ attributes are not applied until a caller adds the
    // row to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseRowSendGroupActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the row and not the parent; the parent
    // only yields LayoutParams, and addView does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.ease_row_send_group_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseRowSendGroupActBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks past the return and leaves id at the view that was missing. For
    // example, if everything up to dateText is found but iv_userhead is not, the exception names
    // iv_userhead and the remaining nine lookups are skipped.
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

      // msg_status and progress_bar are checked between the shared views in field order, so their
      // absence is reported in that position rather than last.
      id = R.id.msg_status;
      ImageView msgStatus = rootView.findViewById(id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.personCountText;
      TextView personCountText = rootView.findViewById(id);
      if (personCountText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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

      id = R.id.tv_ack;
      TextView tvAck = rootView.findViewById(id);
      if (tvAck == null) {
        break missingId;
      }

      id = R.id.tv_delivered;
      TextView tvDelivered = rootView.findViewById(id);
      if (tvDelivered == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = rootView.findViewById(id);
      if (tvUserid == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after all
      // lookups have passed.
      return new EaseRowSendGroupActBinding((LinearLayout) rootView, actImage, actNameText, bubble,
          commentCountText, dateText, ivUserhead, msgStatus, personCountText, progressBar,
          signUpText, timestamp, titleText, tvAck, tvDelivered, tvUserid);
    }
    // getResourceName gives the package:type/entry name for the message; the exception is thrown
    // instead of returning null, so callers never get a partly bound row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
