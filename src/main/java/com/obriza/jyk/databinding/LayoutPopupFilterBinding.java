/*
 * Binds the layout_popup_filter layout: two RecyclerViews, branchRV and gradeRV, plus an ImageView
 * and two TextViews, all inside a LinearLayout root. Inflating loads the layout and always passes
 * through bind. bind finds each child by id in the order branchRV, closeImage, confirmText,
 * gradeRV, resetText and throws on the first one absent; only after that does the private
 * constructor store the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class LayoutPopupFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView branchRV;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final RecyclerView gradeRV;

  @NonNull
  public final TextView resetText;

  private LayoutPopupFilterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView branchRV,
      @NonNull ImageView closeImage, @NonNull TextView confirmText, @NonNull RecyclerView gradeRV,
      @NonNull TextView resetText) {
    this.rootView = rootView;
    this.branchRV = branchRV;
    this.closeImage = closeImage;
    this.confirmText = confirmText;
    this.gradeRV = gradeRV;
    this.resetText = resetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which always gets false. The parent only lends
    // layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_popup_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.branchRV;
      // This is the first lookup, so a missing branchRV is reported even if other ids are missing
      // too.
      RecyclerView branchRV = rootView.findViewById(id);
      if (branchRV == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.gradeRV;
      // Typed as RecyclerView; a view with this id of another class throws ClassCastException
      // instead of taking the missing-id path.
      RecyclerView gradeRV = rootView.findViewById(id);
      if (gradeRV == null) {
        break missingId;
      }

      id = R.id.resetText;
      TextView resetText = rootView.findViewById(id);
      if (resetText == null) {
        break missingId;
      }

      // The root cast happens last, so a non-LinearLayout root surfaces as ClassCastException only
      // once every child was found.
      return new LayoutPopupFilterBinding((LinearLayout) rootView, branchRV, closeImage,
          confirmText, gradeRV, resetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
