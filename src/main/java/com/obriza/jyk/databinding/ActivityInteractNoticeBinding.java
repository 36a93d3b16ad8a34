/*
 * Wraps the activity_interact_notice layout, holding its recycler view, a SmartRefreshLayout and a
 * nested binding for the included white title bar. The inflate overloads pass the inflated root to
 * bind, which checks the three IDs in order, wraps the title view in a LayoutTitleWhiteBinding and
 * throws naming the first missing ID.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityInteractNoticeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh container from the smartrefresh library, found under refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Nested binding over the included title view, not the raw view itself.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityInteractNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_interact_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractNoticeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included title view is passed to LayoutTitleWhiteBinding.bind, which handles the views
      // inside it.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      return new ActivityInteractNoticeBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          binding_titleLayout);
    }
    // id holds the ID of the failed lookup, and its resource name goes into the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
