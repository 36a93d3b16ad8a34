/*
 * Binds the collect list-item layout, whose LinearLayout root has no child views exposed, so the
 * binding carries only the root. Both inflate overloads inflate R.layout.adapter_my_collect_item
 * and pass the result to bind.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class AdapterMyCollectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterMyCollectItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_my_collect_item, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attaching is requested without a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyCollectItemBinding bind(@NonNull View rootView) {
    // No child lookups run here, so this explicit check is the only thing that rejects a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout; any other view type throws a ClassCastException.
    return new AdapterMyCollectItemBinding((LinearLayout) rootView);
  }
}
