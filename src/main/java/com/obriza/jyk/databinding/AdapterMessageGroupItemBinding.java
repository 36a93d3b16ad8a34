/*
 * Binds the adapter_message_group_item layout: a ConstraintLayout root with nine required
 * children, including an EaseImageView avatar and a RelativeLayout. Callers either inflate through
 * one of the two inflate methods or pass an existing root to bind. Both paths end in bind, which
 * returns a binding with every field non-null or throws, naming the first missing view. The root
 * itself is exposed twice, through getRoot and as listIteaseLayout.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.hyphenate.easeui.widget.EaseImageView;

public final class AdapterMessageGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EaseImageView avatar;

  /**
   * Refers to the root, not a child. No findViewById call is made for it.
   */
  @NonNull
  public final ConstraintLayout listIteaseLayout;

  @NonNull
  public final TextView mentioned;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView msgState;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlUnreadRight;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView unreadMsgNumber;

  @NonNull
  public final TextView unreadMsgNumberRight;

  /**
   * Private, so instances exist only after bind has checked every child.
   */
  private AdapterMessageGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EaseImageView avatar, @NonNull ConstraintLayout listIteaseLayout,
      @NonNull TextView mentioned, @NonNull TextView message, @NonNull ImageView msgState,
      @NonNull TextView name, @NonNull RelativeLayout rlUnreadRight, @NonNull TextView time,
      @NonNull TextView unreadMsgNumber, @NonNull TextView unreadMsgNumberRight) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.listIteaseLayout = listIteaseLayout;
    this.mentioned = mentioned;
    this.message = message;
    this.msgState = msgState;
    this.name = name;
    this.rlUnreadRight = rlUnreadRight;
    this.time = time;
    this.unreadMsgNumber = unreadMsgNumber;
    this.unreadMsgNumberRight = unreadMsgNumberRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMessageGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater returns the root view rather than
    // parent.
    View root = inflater.inflate(R.layout.adapter_message_group_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Order matters only for error reporting. With msgState and name both absent, the break
    // happens at msgState and that id is reported.
    missingId: {
      id = R.id.avatar;
      EaseImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The cast sits between the avatar and mentioned lookups, so a root that is not a
      // ConstraintLayout fails here with ClassCastException, not with a missing-view message.
      ConstraintLayout listIteaseLayout = (ConstraintLayout) rootView;

      id = R.id.mentioned;
      TextView mentioned = rootView.findViewById(id);
      if (mentioned == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.msg_state;
      ImageView msgState = rootView.findViewById(id);
      if (msgState == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_unread_right;
      RelativeLayout rlUnreadRight = rootView.findViewById(id);
      if (rlUnreadRight == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.unread_msg_number;
      TextView unreadMsgNumber = rootView.findViewById(id);
      if (unreadMsgNumber == null) {
        break missingId;
      }

      id = R.id.unread_msg_number_right;
      TextView unreadMsgNumberRight = rootView.findViewById(id);
      if (unreadMsgNumberRight == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new AdapterMessageGroupItemBinding((ConstraintLayout) rootView, avatar,
          listIteaseLayout, mentioned, message, msgState, name, rlUnreadRight, time,
          unreadMsgNumber, unreadMsgNumberRight);
    }
    // The message contains the resource name of the id where the lookup stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
