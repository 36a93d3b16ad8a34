/*
 * Wraps the views of the activity_association_apply_notice layout: a RecyclerView, its
 * SmartRefreshLayout and a title bar bound through LayoutTitleWhiteBinding. Callers obtain an
 * instance from inflate or bind. inflate builds the tree and delegates to bind, which checks every
 * required id in order. bind throws a NullPointerException naming the first id it cannot resolve,
 * so a partly filled instance never exists.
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

public final class ActivityAssociationApplyNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout from the scwang library; the view declared under refreshLayout must be of
   * this class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityAssociationApplyNoticeBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAssociationApplyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot somewhere, for example by passing it to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssociationApplyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the root rather than the parent. The parent
    // still lets layout params resolve. A null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_association_apply_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssociationApplyNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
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
      // Fetched as a plain View because it is immediately wrapped by LayoutTitleWhiteBinding.bind.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // The layout's top element has to be a LinearLayout for this cast to succeed.
      return new ActivityAssociationApplyNoticeBinding((LinearLayout) rootView, recyclerView,
          refreshLayout, binding_titleLayout);
    }
    // Example: if only titleLayout is missing, both earlier checks pass, id is R.id.titleLayout,
    // and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
