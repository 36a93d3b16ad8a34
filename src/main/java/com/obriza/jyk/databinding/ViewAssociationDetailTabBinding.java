/*
 * Wraps the view_association_detail_tab layout: a FrameLayout root with a plain View, lineView,
 * and a TextView, tabText. The inflate overloads inflate the layout, optionally add it to a
 * parent, and defer to bind. bind finds both children in a fixed order and throws on the first one
 * absent, so a returned binding always holds both.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ViewAssociationDetailTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared only as View, so callers get View methods on it without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tabText;

  private ViewAssociationDetailTabBinding(@NonNull FrameLayout rootView, @NonNull View lineView,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAssociationDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssociationDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; parent is passed only so the root gets LayoutParams suited
    // to that container.
    View root = inflater.inflate(R.layout.view_association_detail_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssociationDetailTabBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // lineView is looked up before tabText; if both are missing, only lineView is reported,
    // because the first break leaves id unchanged.
    missingId: {
      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tabText;
      TextView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      return new ViewAssociationDetailTabBinding((FrameLayout) rootView, lineView, tabText);
    }
    // getResourceName turns the numeric ID into a full resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
