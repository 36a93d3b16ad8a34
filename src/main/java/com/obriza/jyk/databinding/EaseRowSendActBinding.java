/*
 * Holds typed, final references to the fifteen required views of the ease_row_send_act layout,
 * including a status ImageView and a ProgressBar next to the text fields. Both inflate methods
 * build the view tree and give its root to bind. bind looks each id up in a fixed order and
 * constructs the object only if all fifteen are present. If one is missing, it throws a
 * NullPointerException naming it, and the binding keeps no state beyond these references.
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

public final class EaseRowSendActBinding implements ViewBinding {
  /**
   * Private and handed out only by getRoot; bind casts its argument to LinearLayout, so the
   * layout's outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actCommentText;

  @NonNull
  public final TextView actCountText;

  @NonNull
  public final RoundedImageView actImage;

  @NonNull
  public final TextView actNameText;

  @NonNull
  public final TextView actTimeText;

  @NonNull
  public final TextView actTitleText;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final EaseImageView ivUserhead;

  @NonNull
  public final TextView joinText;

  /**
   * Required like every other field here: if the layout has no msg_status view, bind throws rather
   * than leaving this null.
   */
  @NonNull
  public final ImageView msgStatus;

  /**
   * Also required, so a layout without progress_bar cannot be bound.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvUserid;

  private EaseRowSendActBinding(@NonNull LinearLayout rootView, @NonNull TextView actCommentText,
      @NonNull TextView actCountText, @NonNull RoundedImageView actImage,
      @NonNull TextView actNameText, @NonNull TextView actTimeText, @NonNull TextView actTitleText,
      @NonNull LinearLayout bubble, @NonNull EaseImageView ivUserhead, @NonNull TextView joinText,
      @NonNull ImageView msgStatus, @NonNull ProgressBar progressBar, @NonNull TextView timestamp,
      @NonNull TextView tvAck, @NonNull TextView tvDelivered, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.actCommentText = actCommentText;
    this.actCountText = actCountText;
    this.actImage = actImage;
    this.actNameText = actNameText;
    this.actTimeText = actTimeText;
    this.actTitleText = actTitleText;
    this.bubble = bubble;
    this.ivUserhead = ivUserhead;
    this.joinText = joinText;
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
    this.timestamp = timestamp;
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
  public static EaseRowSendActBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes unapplied until the row is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseRowSendActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the row, so attachToRoot
    // is false and the row is attached through addView; the parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.ease_row_send_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseRowSendActBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its resource name.
    int id;
    // Each missing view breaks out past the return with id set to that view. For example, if the
    // first nine lookups succeed but msg_status is absent, the exception names msg_status and
    // progress_bar through tv_userid are never looked up.
    missingId: {
      id = R.id.actCommentText;
      TextView actCommentText = rootView.findViewById(id);
      if (actCommentText == null) {
        break missingId;
      }

      id = R.id.actCountText;
      TextView actCountText = rootView.findViewById(id);
      if (actCountText == null) {
        break missingId;
      }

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

      id = R.id.actTimeText;
      TextView actTimeText = rootView.findViewById(id);
      if (actTimeText == null) {
        break missingId;
      }

      id = R.id.actTitleText;
      TextView actTitleText = rootView.findViewById(id);
      if (actTitleText == null) {
        break missingId;
      }

      id = R.id.bubble;
      LinearLayout bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      EaseImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.joinText;
      TextView joinText = rootView.findViewById(id);
      if (joinText == null) {
        break missingId;
      }

      id = R.id.msg_status;
      ImageView msgStatus = rootView.findViewById(id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      // tv_ack and tv_delivered are checked after timestamp, so a layout missing both reports only
      // tv_ack.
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

      // The cast fails with ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new EaseRowSendActBinding((LinearLayout) rootView, actCommentText, actCountText,
          actImage, actNameText, actTimeText, actTitleText, bubble, ivUserhead, joinText, msgStatus,
          progressBar, timestamp, tvAck, tvDelivered, tvUserid);
    }
    // The integer id becomes its package:type/entry name, so the message can be matched to the
    // layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
