/*
 * Collects the controls of the layout_popup_asso_filter layout, four TextViews and one ImageView
 * under a LinearLayout root, into final public fields. inflate creates the view tree and hands its
 * root to bind. bind checks the five ids in the order allText, closeImage, confirmText, joinText,
 * resetText and stops at the first one absent, so the error message names only that view.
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

public final class LayoutPopupAssoFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView joinText;

  @NonNull
  public final TextView resetText;

  private LayoutPopupAssoFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView allText,
      @NonNull ImageView closeImage, @NonNull TextView confirmText, @NonNull TextView joinText,
      @NonNull TextView resetText) {
    this.rootView = rootView;
    this.allText = allText;
    this.closeImage = closeImage;
    this.confirmText = confirmText;
    this.joinText = joinText;
    this.resetText = resetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupAssoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupAssoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_asso_filter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: with attachToParent true and parent null, this line throws
      // NullPointerException and nothing is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupAssoFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.allText;
      TextView allText = rootView.findViewById(id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.closeImage;
      // Typed as ImageView, so a view with this id of another class throws ClassCastException
      // rather than breaking to the missing-id path.
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.joinText;
      TextView joinText = rootView.findViewById(id);
      if (joinText == null) {
        break missingId;
      }

      id = R.id.resetText;
      // Example: if both joinText and resetText were missing, the break at joinText would come
      // first, and the message would name only joinText.
      TextView resetText = rootView.findViewById(id);
      if (resetText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new LayoutPopupAssoFilterBinding((LinearLayout) rootView, allText, closeImage,
          confirmText, joinText, resetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
