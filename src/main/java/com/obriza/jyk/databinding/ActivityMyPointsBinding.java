/*
 * Gives typed access to the views of the activity_my_points layout, so callers work with fields
 * instead of repeated id lookups. Both inflate methods build the view tree and end in bind, and
 * bind also accepts a view that was inflated elsewhere. bind finds fifteen child views by id in a
 * fixed order and passes them, with the root, to the private constructor, so a finished instance
 * holds only non-null references. If any view is absent, construction stops with an exception that
 * names the first id it could not find.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivityMyPointsBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final LinearLayout dailyTaskLayout;

  @NonNull
  public final RecyclerView dailyTaskRV;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final LinearLayout moreTaskLayout;

  @NonNull
  public final RecyclerView moreTaskRV;

  @NonNull
  public final TextView myPointsDetailText;

  @NonNull
  public final LinearLayout newerTaskLayout;

  @NonNull
  public final RecyclerView newerTaskRV;

  @NonNull
  public final TextView pointsCountText;

  @NonNull
  public final TextView signDaysText;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final RecyclerView signRV;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can only come from bind after every lookup has succeeded; the
   * arguments are stored as given.
   */
  private ActivityMyPointsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout countLayout,
      @NonNull LinearLayout dailyTaskLayout, @NonNull RecyclerView dailyTaskRV,
      @NonNull ImageView levelImage, @NonNull LinearLayout moreTaskLayout,
      @NonNull RecyclerView moreTaskRV, @NonNull TextView myPointsDetailText,
      @NonNull LinearLayout newerTaskLayout, @NonNull RecyclerView newerTaskRV,
      @NonNull TextView pointsCountText, @NonNull TextView signDaysText,
      @NonNull TextView signInText, @NonNull RecyclerView signRV, @NonNull TextView tvBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.countLayout = countLayout;
    this.dailyTaskLayout = dailyTaskLayout;
    this.dailyTaskRV = dailyTaskRV;
    this.levelImage = levelImage;
    this.moreTaskLayout = moreTaskLayout;
    this.moreTaskRV = moreTaskRV;
    this.myPointsDetailText = myPointsDetailText;
    this.newerTaskLayout = newerTaskLayout;
    this.newerTaskRV = newerTaskRV;
    this.pointsCountText = pointsCountText;
    this.signDaysText = signDaysText;
    this.signInText = signInText;
    this.signRV = signRV;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the exact view that bind received, narrowed to LinearLayout; this is the view a host
   * puts on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the returned root has no parent and the caller must add it
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityMyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach set to false, so parent only supplies layout parameters for
   * the root; the root is then added explicitly, and only when attachToParent is true, which needs
   * a non-null parent.
   */
  @NonNull
  public static ActivityMyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPointsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Each findViewById searches rootView and all its descendants, and the checks follow field
    // order, so when several views are absent the error names the earliest, e.g. countLayout is
    // reported before signRV.
    missingId: {
      id = R.id.countLayout;
      LinearLayout countLayout = rootView.findViewById(id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.dailyTaskLayout;
      LinearLayout dailyTaskLayout = rootView.findViewById(id);
      if (dailyTaskLayout == null) {
        break missingId;
      }

      id = R.id.dailyTaskRV;
      RecyclerView dailyTaskRV = rootView.findViewById(id);
      if (dailyTaskRV == null) {
        break missingId;
      }

      id = R.id.levelImage;
      ImageView levelImage = rootView.findViewById(id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.moreTaskLayout;
      LinearLayout moreTaskLayout = rootView.findViewById(id);
      if (moreTaskLayout == null) {
        break missingId;
      }

      id = R.id.moreTaskRV;
      RecyclerView moreTaskRV = rootView.findViewById(id);
      if (moreTaskRV == null) {
        break missingId;
      }

      id = R.id.myPointsDetailText;
      TextView myPointsDetailText = rootView.findViewById(id);
      if (myPointsDetailText == null) {
        break missingId;
      }

      id = R.id.newerTaskLayout;
      LinearLayout newerTaskLayout = rootView.findViewById(id);
      if (newerTaskLayout == null) {
        break missingId;
      }

      id = R.id.newerTaskRV;
      RecyclerView newerTaskRV = rootView.findViewById(id);
      if (newerTaskRV == null) {
        break missingId;
      }

      id = R.id.pointsCountText;
      TextView pointsCountText = rootView.findViewById(id);
      if (pointsCountText == null) {
        break missingId;
      }

      id = R.id.signDaysText;
      TextView signDaysText = rootView.findViewById(id);
      if (signDaysText == null) {
        break missingId;
      }

      id = R.id.signInText;
      TextView signInText = rootView.findViewById(id);
      if (signInText == null) {
        break missingId;
      }

      id = R.id.signRV;
      RecyclerView signRV = rootView.findViewById(id);
      if (signRV == null) {
        break missingId;
      }

      // The ids tv_back and tv_title feed the camel-case fields tvBack and tvTitle, so renaming
      // either id in the layout changes these lookups.
      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return views; the cast assumes the layout's root
      // element is a LinearLayout and throws ClassCastException if it is not.
      return new ActivityMyPointsBinding((LinearLayout) rootView, countLayout, dailyTaskLayout,
          dailyTaskRV, levelImage, moreTaskLayout, moreTaskRV, myPointsDetailText, newerTaskLayout,
          newerTaskRV, pointsCountText, signDaysText, signInText, signRV, tvBack, tvTitle);
    }
    // getResourceName turns the numeric id back into a readable name of the form package:id/entry,
    // e.g. one ending in id/signRV when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
