/*
 * Wraps the talk scope item row, a LinearLayout root with a single title TextView. The inflate
 * overloads create the view tree and pass it to bind, which finds the title, throws if it is
 * absent, and otherwise keeps both views in a new binding.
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

public final class AdapterSelectTalkScopeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  private AdapterSelectTalkScopeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectTalkScopeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectTalkScopeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_select_talk_scope_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectTalkScopeItemBinding bind(@NonNull View rootView) {
    // Reports the resource name of the missing child view.
    String missingId;
    // missingId is assigned only on the failing path, and that path is the only way out of the
    // block that reaches the throw, so the message always has a name.
    missingId: {
      TextView titleText = rootView.findViewById(R.id.titleText);
      if (titleText == null) {
        missingId = rootView.getResources().getResourceName(R.id.titleText);
        break missingId;
      }
      // The root is cast to LinearLayout, which throws ClassCastException for any other view type.
      return new AdapterSelectTalkScopeItemBinding((LinearLayout) rootView, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
