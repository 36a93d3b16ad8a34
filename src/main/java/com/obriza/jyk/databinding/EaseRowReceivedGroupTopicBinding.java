/*
 * Holds typed, final references to the six required views of the ease_row_received_group_topic
 * layout. Both inflate methods produce the view tree and hand its root to bind. bind checks each
 * id in turn and builds the object only when none is missing, throwing a NullPointerException with
 * the first missing name otherwise.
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

public final class EaseRowReceivedGroupTopicBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it gets to LinearLayout, so the layout must
   * have one at the top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final EaseImageView ivUserhead;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView topicContentText;

  @NonNull
  public final TextView topicReplyText;

  @NonNull
  public final TextView tvUserid;

  private EaseRowReceivedGroupTopicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubble, @NonNull EaseImageView ivUserhead, @NonNull TextView timestamp,
      @NonNull TextView topicContentText, @NonNull TextView topicReplyText,
      @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.ivUserhead = ivUserhead;
    this.timestamp = timestamp;
    this.topicContentText = topicContentText;
    this.topicReplyText = topicReplyText;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseRowReceivedGroupTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes stay unresolved until a caller adds the row to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseRowReceivedGroupTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row instead of the parent; the parent only
    // supplies LayoutParams here, and addView attaches the row when asked.
    View root = inflater.inflate(R.layout.ease_row_received_group_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseRowReceivedGroupTopicBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its resource name.
    int id;
    // A break leaves id pointing at the first view that was not found. For example, a missing
    // topicContentText after bubble, iv_userhead and timestamp were found makes the exception name
    // topicContentText, and the last two views are skipped.
    missingId: {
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

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.topicContentText;
      TextView topicContentText = rootView.findViewById(id);
      if (topicContentText == null) {
        break missingId;
      }

      id = R.id.topicReplyText;
      TextView topicReplyText = rootView.findViewById(id);
      if (topicReplyText == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = rootView.findViewById(id);
      if (tvUserid == null) {
        break missingId;
      }

      // Any root that is not a LinearLayout fails this cast with ClassCastException.
      return new EaseRowReceivedGroupTopicBinding((LinearLayout) rootView, bubble, ivUserhead,
          timestamp, topicContentText, topicReplyText, tvUserid);
    }
    // getResourceName yields the package:type/entry form, so the message shows a readable name
    // rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
