/*
 * Provides typed handles to the layout_popup_home_add layout: four TextViews and an ImageView in a
 * LinearLayout root. Both inflate overloads inflate without attaching, add the root to the parent
 * only when asked, and then call bind. bind walks the five ids in the order activityText,
 * closeImage, clubActivityText, sayText, titleText, and returns a holder only when all of them are
 * present.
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

public final class LayoutPopupHomeAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView clubActivityText;

  @NonNull
  public final TextView sayText;

  @NonNull
  public final TextView titleText;

  private LayoutPopupHomeAddBinding(@NonNull LinearLayout rootView, @NonNull TextView activityText,
      @NonNull ImageView closeImage, @NonNull TextView clubActivityText, @NonNull TextView sayText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.activityText = activityText;
    this.closeImage = closeImage;
    this.clubActivityText = clubActivityText;
    this.sayText = sayText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupHomeAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupHomeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_home_add, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this throws NullPointerException
      // before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupHomeAddBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.activityText;
      // findViewById searches the root itself and everything beneath it, so the nesting depth of
      // these views does not matter.
      TextView activityText = rootView.findViewById(id);
      if (activityText == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.clubActivityText;
      TextView clubActivityText = rootView.findViewById(id);
      if (clubActivityText == null) {
        break missingId;
      }

      id = R.id.sayText;
      TextView sayText = rootView.findViewById(id);
      if (sayText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        // Example: a layout with every id but titleText passes four checks, then breaks here with
        // id still set to titleText.
        break missingId;
      }

      return new LayoutPopupHomeAddBinding((LinearLayout) rootView, activityText, closeImage,
          clubActivityText, sayText, titleText);
    }
    // The message is built from the resource name, so the failure identifies the view by its name
    // in the layout rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
