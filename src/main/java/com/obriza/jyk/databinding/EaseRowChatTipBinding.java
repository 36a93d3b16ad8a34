/*
 * Binds the chat tip row: a LinearLayout root that holds a RelativeLayout bubble, a content
 * TextView, an EaseImageView user head, a timestamp and a user ID TextView. Inflating routes the
 * new tree through bind, which looks each of the five children up by ID in a fixed order. If one
 * is missing, bind throws with that view's resource name. If all are present, the private
 * constructor keeps them as final fields.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.hyphenate.easeui.widget.EaseImageView;

public final class EaseRowChatTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final EaseImageView ivUserhead;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvUserid;

  private EaseRowChatTipBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bubble,
      @NonNull TextView contentText, @NonNull EaseImageView ivUserhead, @NonNull TextView timestamp,
      @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.contentText = contentText;
    this.ivUserhead = ivUserhead;
    this.timestamp = timestamp;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseRowChatTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseRowChatTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here; the parent is used only for layout params, and attachToParent
    // triggers addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ease_row_chat_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseRowChatTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each search, so leaving the block carries the failing ID. With several
    // views missing, only the earliest in the order bubble, content, user head, timestamp, user ID
    // is reported.
    missingId: {
      id = R.id.bubble;
      RelativeLayout bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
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

      id = R.id.tv_userid;
      TextView tvUserid = rootView.findViewById(id);
      if (tvUserid == null) {
        break missingId;
      }

      // All five lookups succeeded by this point. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new EaseRowChatTipBinding((LinearLayout) rootView, bubble, contentText, ivUserhead,
          timestamp, tvUserid);
    }
    // The message combines the fixed prefix with the full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
