/*
 * Binds the view_association_tab layout, which has the same shape as the detail tab: a FrameLayout
 * root with lineView and tabText. The inflate paths inflate the layout detached, add it to the
 * parent only when asked, and end in bind. bind checks each child in turn and either returns the
 * finished binding or throws for the first missing ID.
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

public final class ViewAssociationTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tabText;

  private ViewAssociationTabBinding(@NonNull FrameLayout rootView, @NonNull View lineView,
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
  public static ViewAssociationTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout attributes have no parent to produce
    // LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssociationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_association_tab, parent, false);
    if (attachToParent) {
      // The root is added after inflation so that bind receives the inflated layout's own root
      // rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssociationTabBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Children are resolved in order lineView, then tabText; the label lets either failure skip
    // straight past the constructor call.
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

      // Reached only when both lookups succeeded; the cast requires the layout root to be a
      // FrameLayout.
      return new ViewAssociationTabBinding((FrameLayout) rootView, lineView, tabText);
    }
    // The exception message is built from the resource name of whichever ID id last held.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
