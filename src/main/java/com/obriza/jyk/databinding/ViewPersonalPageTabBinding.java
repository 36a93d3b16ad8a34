/*
 * Wraps the view_personal_page_tab layout: a FrameLayout root with a plain View, lineView, and a
 * TextView, tabText. The inflate overloads inflate the layout detached, attach it only when asked,
 * and call bind. bind resolves both children in order, then builds the binding or throws a
 * NullPointerException naming the first missing ID. A constructed instance therefore never holds a
 * null child.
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

public final class ViewPersonalPageTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tabText;

  private ViewPersonalPageTabBinding(@NonNull FrameLayout rootView, @NonNull View lineView,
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
  public static ViewPersonalPageTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonalPageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_personal_page_tab, parent, false);
    if (attachToParent) {
      // The root is attached after inflation because bind must receive the layout's own root, and
      // an attaching inflate would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonalPageTabBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // lineView is resolved before tabText; the first null lookup jumps past the constructor to the
    // error path.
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

      // The cast requires the layout's top element to be a FrameLayout.
      return new ViewPersonalPageTabBinding((FrameLayout) rootView, lineView, tabText);
    }
    // Converts the numeric ID to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
