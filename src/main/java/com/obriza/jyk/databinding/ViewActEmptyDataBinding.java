/*
 * Gives typed access to the view_act_empty_data layout: a RelativeLayout root holding one required
 * TextView. Both inflate overloads build the view tree and pass its root to bind. bind looks the
 * child up by ID and either wraps it with the root or throws. Because the constructor is private,
 * every instance comes from bind with its child already found.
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

public final class ViewActEmptyDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyView;

  private ViewActEmptyDataBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies LayoutParams for the root and nothing is attached;
    // the caller adds the root itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_act_empty_data, parent, false);
    if (attachToParent) {
      // Adding the root here, instead of letting the inflater attach it, keeps root as the
      // layout's own top view for bind; an attaching inflate returns the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActEmptyDataBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the shared error path below, with id
    // still naming the view that was looked for.
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // fails here with ClassCastException.
      return new ViewActEmptyDataBinding((RelativeLayout) rootView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
