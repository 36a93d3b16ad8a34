/*
 * Binds R.layout.popup_act_permission_tip and exposes agreeLinkText, agreeText and disagreeText
 * from a LinearLayout root. Callers inflate, or bind an existing tree, once and then read the
 * final fields. bind checks all three views before the private constructor runs, so no field is
 * ever null.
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

public final class PopupActPermissionTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeLinkText;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView disagreeText;

  private PopupActPermissionTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreeLinkText, @NonNull TextView agreeText, @NonNull TextView disagreeText) {
    this.rootView = rootView;
    this.agreeLinkText = agreeLinkText;
    this.agreeText = agreeText;
    this.disagreeText = disagreeText;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupActPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupActPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is not null, LayoutInflater uses it to build LayoutParams for the root from its
    // layout_ attributes, even though the view is not attached yet.
    View root = inflater.inflate(R.layout.popup_act_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupActPermissionTipBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Checks run agreeLinkText, then agreeText, then disagreeText. If only disagreeText is
    // missing, the first two lookups succeed and id = R.id.disagreeText reaches the message.
    missingId: {
      id = R.id.agreeLinkText;
      TextView agreeLinkText = rootView.findViewById(id);
      if (agreeLinkText == null) {
        break missingId;
      }

      id = R.id.agreeText;
      TextView agreeText = rootView.findViewById(id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.disagreeText;
      TextView disagreeText = rootView.findViewById(id);
      if (disagreeText == null) {
        break missingId;
      }

      return new PopupActPermissionTipBinding((LinearLayout) rootView, agreeLinkText, agreeText,
          disagreeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
