/*
 * Binds the activity_contact layout, which holds a RecyclerView and a title section. Either
 * inflate overload inflates the layout and calls bind. bind checks both ids and wraps the title
 * view in a LayoutTitleWhiteBinding before building the instance. A missing id makes bind throw
 * instead of returning.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityContactBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, while attaching is done by addView. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked after recyclerView, so a layout missing both views reports recyclerView. The title
      // view is then wrapped rather than stored as a plain view.
      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      return new ActivityContactBinding((LinearLayout) rootView, recyclerView,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
