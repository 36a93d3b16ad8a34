/*
 * Gives typed access to the view_my_associatointab layout: a FrameLayout root with lineView, a
 * plain View, and tabText, a TextView. The inflate overloads inflate the layout detached, attach
 * it only on request, and delegate to bind. bind checks the two children in order and throws on
 * the first missing one, so a returned binding has both.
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

public final class ViewMyAssociatointabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tabText;

  private ViewMyAssociatointabBinding(@NonNull FrameLayout rootView, @NonNull View lineView,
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
  public static ViewMyAssociatointabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; the caller later adds the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyAssociatointabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create the root's LayoutParams here; the actual add happens in the
    // next step when requested.
    View root = inflater.inflate(R.layout.view_my_associatointab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyAssociatointabBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The labeled block ends at the first null lookup, and the code after it reads id to name the
    // view.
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

      // Reached only when both children were found; the cast requires a FrameLayout root.
      return new ViewMyAssociatointabBinding((FrameLayout) rootView, lineView, tabText);
    }
    // getResourceName turns the failed ID into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
