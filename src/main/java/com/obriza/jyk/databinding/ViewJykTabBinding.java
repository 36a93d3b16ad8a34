/*
 * Binds the view_jyk_tab layout: a LinearLayout root with a Lottie LottieAnimationView, radioView,
 * and a TextView, titleText. The inflate overloads inflate the layout detached, add it to parent
 * only when attachToParent is true, and pass the root to bind. bind fetches both children in order
 * and throws on the first one not found, so every instance carries both views.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obriza.jyk.R;

public final class ViewJykTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Lottie animation view, so callers can drive its animation directly without a
   * cast.
   */
  @NonNull
  public final LottieAnimationView radioView;

  @NonNull
  public final TextView titleText;

  private ViewJykTabBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView radioView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.radioView = radioView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJykTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJykTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_jyk_tab, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the layout's own top view, which bind requires.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJykTabBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // radioView is checked first; a layout missing both views reports only radioView.
    missingId: {
      id = R.id.radioView;
      LottieAnimationView radioView = rootView.findViewById(id);
      if (radioView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewJykTabBinding((LinearLayout) rootView, radioView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
