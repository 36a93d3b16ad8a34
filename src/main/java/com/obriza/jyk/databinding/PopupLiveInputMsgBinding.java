/*
 * Binds R.layout.popup_live_input_msg and exposes the EditText etContent, the Button tvSend and
 * the FrameLayout root. Unlike the other fields, viewContainer is not searched for, because bind
 * reuses the root view for it. As a result, only two IDs can trigger the missing-view exception.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class PopupLiveInputMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final Button tvSend;

  /**
   * This field holds the same object as getRoot(), with no separate child to check, so changes
   * made through either reference show in both.
   */
  @NonNull
  public final FrameLayout viewContainer;

  private PopupLiveInputMsgBinding(@NonNull FrameLayout rootView, @NonNull EditText etContent,
      @NonNull Button tvSend, @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvSend = tvSend;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLiveInputMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLiveInputMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_live_input_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLiveInputMsgBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_send;
      // tvSend is typed Button; if the view with ID tv_send is not a Button, the generic
      // findViewById cast throws ClassCastException.
      Button tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The root itself serves as the container.
      FrameLayout viewContainer = (FrameLayout) rootView;

      // rootView is cast to FrameLayout twice, and both casts succeed or fail together because
      // they act on the same object.
      return new PopupLiveInputMsgBinding((FrameLayout) rootView, etContent, tvSend, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
