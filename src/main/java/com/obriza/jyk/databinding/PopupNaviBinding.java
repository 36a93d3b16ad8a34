/*
 * Binds R.layout.popup_navi, a LinearLayout root with three TextViews: baiduText, cancelText and
 * gaodeText. bind looks them up in that order and builds the binding only once all three are
 * found. The inflate overloads just create the tree first.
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

public final class PopupNaviBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baiduText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView gaodeText;

  /**
   * Private, and bind is its only caller, so each field is known to be non-null and stays fixed
   * for the life of the binding.
   */
  private PopupNaviBinding(@NonNull LinearLayout rootView, @NonNull TextView baiduText,
      @NonNull TextView cancelText, @NonNull TextView gaodeText) {
    this.rootView = rootView;
    this.baiduText = baiduText;
    this.cancelText = cancelText;
    this.gaodeText = gaodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done detached. The attachToParent branch below does the attaching, and it
    // throws NullPointerException if that flag is true while parent is null.
    View root = inflater.inflate(R.layout.popup_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNaviBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // If cancelText is missing, baiduText is found first, the second check breaks with id =
    // R.id.cancelText, and gaodeText is never looked up.
    missingId: {
      id = R.id.baiduText;
      TextView baiduText = rootView.findViewById(id);
      if (baiduText == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.gaodeText;
      TextView gaodeText = rootView.findViewById(id);
      if (gaodeText == null) {
        break missingId;
      }

      return new PopupNaviBinding((LinearLayout) rootView, baiduText, cancelText, gaodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
