/*
 * Binds the activity_group_chat layout to typed fields for a right image, back and title texts,
 * and a container. Unlike the other bindings, the container is not looked up by id but is the root
 * layout itself. bind casts the root first, then looks up the other three views in order, and
 * throws, naming the first absent id.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivityGroupChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always refers to the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  private ActivityGroupChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView rightImage, @NonNull TextView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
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
  public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is left without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params during inflation; the addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChatBinding bind(@NonNull View rootView) {
    // The root layout itself is the container.
    LinearLayout container = (LinearLayout) rootView;

    // Because the cast comes before this block, a root that is not a LinearLayout throws
    // ClassCastException before any id is checked.
    int id;
    missingId: {
      // Only three views are looked up by id; the container needs no lookup and so can never be
      // reported as missing.
      id = R.id.rightImage;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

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

      // The cast root is passed twice, once as rootView and once as container.
      return new ActivityGroupChatBinding((LinearLayout) rootView, container, rightImage, tvBack,
          tvTitle);
    }
    // For example, if rightImage and tv_back exist but tv_title does not, the message ends in a
    // name of the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
