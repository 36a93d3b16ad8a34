/*
 * Binds the received activity row in chat. A LinearLayout root holds a LinearLayout bubble, an
 * EaseImageView user head, a RoundedImageView activity image and eight TextViews for the activity
 * fields, the join label, the timestamp and the user ID. The inflate overloads build the tree and
 * pass it to bind. bind resolves all eleven children by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. Once every lookup succeeds, the private
 * constructor fixes the references as final fields for the chat list to fill.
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

public final class EaseRowReceivedActBinding implements ViewBinding {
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

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvUserid;

  private EaseRowReceivedActBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actCommentText, @NonNull TextView actCountText,
      @NonNull RoundedImageView actImage, @NonNull TextView actNameText,
      @NonNull TextView actTimeText, @NonNull TextView actTitleText,
      @NonNull LinearLayout bubble, @NonNull EaseImageView ivUserhead, @NonNull TextView joinText,
      @NonNull TextView timestamp, @NonNull TextView tvUserid) {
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
    this.timestamp = timestamp;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseRowReceivedActBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseRowReceivedActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. Attaching happens in the next step
    // only when attachToParent is true, and it calls addView on the parent, so the parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.ease_row_received_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseRowReceivedActBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The eleven checks run in a fixed order, and id is reassigned before each one, so the block
    // exits with the ID of the first missing view. For example, if actImage and joinText are both
    // absent, the message names actImage, because the lookups stop there and joinText is never
    // searched.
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

      // bubble is typed as LinearLayout here. If this ID names a different view type, the
      // assignment throws ClassCastException instead of producing null.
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

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = rootView.findViewById(id);
      if (tvUserid == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups returned a view. The root must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new EaseRowReceivedActBinding((LinearLayout) rootView, actCommentText, actCountText,
          actImage, actNameText, actTimeText, actTitleText, bubble, ivUserhead, joinText, timestamp,
          tvUserid);
    }
    // id holds the first failing ID, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
