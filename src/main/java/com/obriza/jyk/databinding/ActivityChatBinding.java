/*
 * Binds the views of the activity_chat layout: a back text, a title text, a right image, and a
 * not-friend section with an add-friend button. Unlike the other bindings here, this one has no
 * nested title binding. Its container field is the root itself rather than a looked-up child. Both
 * inflate overloads lead to bind, which either returns a complete instance or throws on the first
 * missing id.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addFriendBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout notFriendLayout;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull Button addFriendBtn,
      @NonNull LinearLayout container, @NonNull RelativeLayout notFriendLayout,
      @NonNull ImageView rightImage, @NonNull TextView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addFriendBtn = addFriendBtn;
    this.container = container;
    this.notFriendLayout = notFriendLayout;
    this.rightImage = rightImage;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching goes through addView, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.addFriendBtn;
      Button addFriendBtn = rootView.findViewById(id);
      if (addFriendBtn == null) {
        break missingId;
      }

      // container is the root view cast to LinearLayout, not a child lookup, so it and getRoot
      // return the same object. The cast fails with a ClassCastException before any later id is
      // checked if the root has another type.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.notFriendLayout;
      RelativeLayout notFriendLayout = rootView.findViewById(id);
      if (notFriendLayout == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      // The layout ids tv_back and tv_title differ in spelling from the fields tvBack and tvTitle.
      // The error message uses the layout id.
      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityChatBinding((LinearLayout) rootView, addFriendBtn, container,
          notFriendLayout, rightImage, tvBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
