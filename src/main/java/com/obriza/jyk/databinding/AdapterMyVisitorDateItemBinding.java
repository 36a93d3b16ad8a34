/*
 * Binds the visitor date-heading layout, a LinearLayout root with a single date text view,
 * exposing that view as dateText. inflate builds the tree from
 * R.layout.adapter_my_visitor_date_item and hands it to bind, which throws if dateText is absent.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class AdapterMyVisitorDateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  /**
   * Only bind creates instances, after confirming that dateText was found.
   */
  private AdapterMyVisitorDateItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyVisitorDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyVisitorDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_my_visitor_date_item, parent, false);
    if (attachToParent) {
      // A null parent here, with attaching requested, throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyVisitorDateItemBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept in "id".
    int id;
    // With one lookup, the only possible break leaves id as R.id.dateText.
    missingId: {
      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // Throws a ClassCastException unless the root view is a LinearLayout.
      return new AdapterMyVisitorDateItemBinding((LinearLayout) rootView, dateText);
    }
    // The resource name of dateText becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
