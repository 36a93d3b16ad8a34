/*
 * Binds the view_personal_item_layout layout: a RelativeLayout root holding contentEdit and
 * titleText, both TextViews, and a plain View named line. The inflate overloads inflate the
 * layout, add it to a parent only when asked, and hand the root to bind. bind looks up the three
 * children in a fixed order and returns a binding only if all are present. Otherwise it throws,
 * naming the first missing ID.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ViewPersonalItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the layout element with this ID must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView contentEdit;

  @NonNull
  public final View line;

  @NonNull
  public final TextView titleText;

  private ViewPersonalItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentEdit, @NonNull View line, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.line = line;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_personal_item_layout, parent, false);
    if (attachToParent) {
      // The add happens after inflation, so bind receives the inflated root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonalItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookup order is contentEdit, line, titleText; if line and titleText are both missing, only
    // line is reported, because the break comes before id is reassigned.
    missingId: {
      id = R.id.contentEdit;
      TextView contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires the layout root to be a RelativeLayout.
      return new ViewPersonalItemLayoutBinding((RelativeLayout) rootView, contentEdit, line,
          titleText);
    }
    // The error message names the resource that id last held.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
