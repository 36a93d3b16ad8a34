/*
 * Binds the adapter_message_item layout to typed fields: the ConstraintLayout root and nine child
 * views found by id. The inflate methods build the view tree and delegate to bind. bind checks the
 * children one by one and either constructs the binding or throws NullPointerException with the
 * missing id's resource name. listIteaseLayout holds the root, so getRoot and that field return
 * the same view.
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

public final class AdapterMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EaseImageView avatar;

  /**
   * Set by casting the root in bind. It is never a separate child view.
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
   * Private. bind is the sole caller and passes only non-null views.
   */
  private AdapterMessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull EaseImageView avatar,
      @NonNull ConstraintLayout listIteaseLayout, @NonNull TextView mentioned,
      @NonNull TextView message, @NonNull ImageView msgState, @NonNull TextView name,
      @NonNull RelativeLayout rlUnreadRight, @NonNull TextView time,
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
  public static AdapterMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so bind gets the layout root. The parent, when non-null, only
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.adapter_message_item, parent, false);
    // parent must not be null on this branch, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each failed check breaks out with id still set to the view just searched, for example
    // R.id.unread_msg_number_right when it is the only absent child.
    missingId: {
      id = R.id.avatar;
      EaseImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // Taken straight from the root by a cast. A wrong root type throws ClassCastException after
      // the avatar lookup and before the rest.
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

      // All nine child lookups have succeeded when control gets here, so every constructor
      // argument is non-null.
      return new AdapterMessageItemBinding((ConstraintLayout) rootView, avatar, listIteaseLayout,
          mentioned, message, msgState, name, rlUnreadRight, time, unreadMsgNumber,
          unreadMsgNumberRight);
    }
    // Reached only through a break from the block above. getResourceName turns the stored id into
    // a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
