/*
 * Binds R.layout.layout_share_app_popup and gives callers its five TextViews (cancelText,
 * pengYouText, qqText, weiBoText, weiXinText) as non-null fields. Data flows one way: inflate
 * creates the tree, and bind looks each view up in field order. Only if all five exist does bind
 * pass them, with the LinearLayout root, to the private constructor.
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

public final class LayoutShareAppPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView pengYouText;

  @NonNull
  public final TextView qqText;

  @NonNull
  public final TextView weiBoText;

  @NonNull
  public final TextView weiXinText;

  /**
   * Private, so every instance comes from bind, which makes sure each field is non-null; the
   * fields are final and never reassigned.
   */
  private LayoutShareAppPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView pengYouText, @NonNull TextView qqText, @NonNull TextView weiBoText,
      @NonNull TextView weiXinText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.pengYouText = pengYouText;
    this.qqText = qqText;
    this.weiBoText = weiBoText;
    this.weiXinText = weiXinText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareAppPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareAppPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching. The flag is applied by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_app_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareAppPopupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Lookups run in field order and stop at the first null. If qqText and weiBoText were both
    // absent, id would hold R.id.qqText at the break, and only that name would appear in the
    // exception.
    missingId: {
      id = R.id.cancelText;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.pengYouText;
      TextView pengYouText = rootView.findViewById(id);
      if (pengYouText == null) {
        break missingId;
      }

      id = R.id.qqText;
      TextView qqText = rootView.findViewById(id);
      if (qqText == null) {
        break missingId;
      }

      id = R.id.weiBoText;
      TextView weiBoText = rootView.findViewById(id);
      if (weiBoText == null) {
        break missingId;
      }

      id = R.id.weiXinText;
      TextView weiXinText = rootView.findViewById(id);
      if (weiXinText == null) {
        break missingId;
      }

      return new LayoutShareAppPopupBinding((LinearLayout) rootView, cancelText, pengYouText,
          qqText, weiBoText, weiXinText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
