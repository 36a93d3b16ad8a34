/*
 * Holds typed, final references to the six required views of the ease_row_received_group_notice
 * layout. Both inflate methods build the view tree and pass its root to bind. bind creates the
 * object only if every lookup succeeds and otherwise throws with the name of the first missing id.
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

public final class EaseRowReceivedGroupNoticeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so the layout's top element has
   * to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final EaseImageView ivUserhead;

  @NonNull
  public final TextView noticeConfirmText;

  @NonNull
  public final TextView noticeContentText;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvUserid;

  /**
   * Reached only from bind, after all six views were found, so no field is ever null.
   */
  private EaseRowReceivedGroupNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubble, @NonNull EaseImageView ivUserhead,
      @NonNull TextView noticeConfirmText, @NonNull TextView noticeContentText,
      @NonNull TextView timestamp, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.ivUserhead = ivUserhead;
    this.noticeConfirmText = noticeConfirmText;
    this.noticeContentText = noticeContentText;
    this.timestamp = timestamp;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseRowReceivedGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied until the row is added to
    // some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseRowReceivedGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent rather than the row, so the row is
    // added by addView afterwards and bind still receives the row itself.
    View root = inflater.inflate(R.layout.ease_row_received_group_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseRowReceivedGroupNoticeBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its resource name.
    int id;
    // On a failed lookup, break skips the return and leaves id set to that view. For example, if
    // bubble and iv_userhead are found but noticeConfirmText is not, the exception names
    // noticeConfirmText and the last three views are not looked up.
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

      id = R.id.noticeConfirmText;
      TextView noticeConfirmText = rootView.findViewById(id);
      if (noticeConfirmText == null) {
        break missingId;
      }

      id = R.id.noticeContentText;
      TextView noticeContentText = rootView.findViewById(id);
      if (noticeContentText == null) {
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

      // Casting to LinearLayout throws ClassCastException for any other root type, after all
      // lookups have passed.
      return new EaseRowReceivedGroupNoticeBinding((LinearLayout) rootView, bubble, ivUserhead,
          noticeConfirmText, noticeContentText, timestamp, tvUserid);
    }
    // Turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
