/*
 * Binds a layout consisting of a single RecyclerView root, so no child lookups are needed. Both
 * inflate overloads end in bind, which checks for null, casts the root and stores that one view as
 * both the root and the recyclerView field.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class FragmentPersonalCollectBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPersonalCollectBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the list is returned detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and is added to only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_personal_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalCollectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast ties the layout's root to RecyclerView; any other root class throws
    // ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;
    // The same view is passed twice, so the two fields always point to one object.
    return new FragmentPersonalCollectBinding(recyclerView, recyclerView);
  }
}
