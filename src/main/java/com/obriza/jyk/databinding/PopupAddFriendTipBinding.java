/*
 * Binds R.layout.popup_add_friend_tip, a RelativeLayout root with a single Button, addFriendBtn.
 * inflate creates the tree and bind checks for the button before building the binding, so a
 * returned instance always holds both views.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class PopupAddFriendTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addFriendBtn;

  private PopupAddFriendTipBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addFriendBtn) {
    this.rootView = rootView;
    this.addFriendBtn = addFriendBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddFriendTipBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and its root has no LayoutParams, so whoever adds it to a container
    // supplies its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddFriendTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_add_friend_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddFriendTipBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.addFriendBtn;
      Button addFriendBtn = rootView.findViewById(id);
      if (addFriendBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; binding a different root view
      // throws ClassCastException after the button is found.
      return new PopupAddFriendTipBinding((RelativeLayout) rootView, addFriendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
