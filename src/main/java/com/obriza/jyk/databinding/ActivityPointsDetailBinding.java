/*
 * Gives typed access to the activity_points_detail layout, whose root is a LinearLayout. inflate
 * builds the tree and calls bind, which looks up five child views and one included title area by
 * ID, throwing on the first one missing. The title area is wrapped in its own
 * LayoutTitleWhiteBinding rather than stored as a View.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPointsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView levelCountText;

  @NonNull
  public final TextView pointsCountText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the nested binding returned by LayoutTitleWhiteBinding.bind, not the title container
   * View itself.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityPointsDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView introText,
      @NonNull TextView levelCountText, @NonNull TextView pointsCountText,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.introText = introText;
    this.levelCountText = levelCountText;
    this.pointsCountText = pointsCountText;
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
  public static ActivityPointsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards gives the root the parent's layout parameters without
    // attaching it unless asked; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_points_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.introText;
      TextView introText = rootView.findViewById(id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.levelCountText;
      TextView levelCountText = rootView.findViewById(id);
      if (levelCountText == null) {
        break missingId;
      }

      id = R.id.pointsCountText;
      TextView pointsCountText = rootView.findViewById(id);
      if (pointsCountText == null) {
        break missingId;
      }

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
      // Looked up as a plain View because it only feeds the nested binding. The null check runs
      // before LayoutTitleWhiteBinding.bind is called, so a missing title area is reported with
      // the ID titleLayout.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // The root is cast to LinearLayout here, so binding a tree whose top view is another type
      // throws ClassCastException after all lookups have succeeded.
      return new ActivityPointsDetailBinding((LinearLayout) rootView, introText, levelCountText,
          pointsCountText, recyclerView, refreshLayout, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
