/*
 * Binds the view_home_tab layout: a FrameLayout root holding a plain View, lineView, and a
 * TextView, tabText. Both inflate overloads end in bind. bind resolves the children one by one and
 * stops at the first absent ID, which it then reports by resource name in a NullPointerException.
 * A successful bind therefore always holds both children.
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

public final class ViewHomeTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tabText;

  private ViewHomeTabBinding(@NonNull FrameLayout rootView, @NonNull View lineView,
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
  public static ViewHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_tab, parent, false);
    if (attachToParent) {
      // The root is added here rather than by the inflater, because an attaching inflate returns
      // the parent and bind needs the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTabBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookup order is lineView, then tabText; if both are missing, only lineView appears in the
    // error.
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

      // The cast requires the inflated layout's root to be a FrameLayout.
      return new ViewHomeTabBinding((FrameLayout) rootView, lineView, tabText);
    }
    // The resource name, rather than the raw integer ID, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
