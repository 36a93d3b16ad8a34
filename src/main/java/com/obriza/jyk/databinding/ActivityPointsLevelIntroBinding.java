/*
 * Gives typed access to the activity_points_level_intro layout, rooted in a LinearLayout. The
 * inflate overloads build the tree and pass its root to bind, which finds eleven child views by ID
 * in order, including the seven PointsCountView instances v0LevelView through v6LevelView. bind
 * then either constructs the binding or throws naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.obriza.jyk.ui.mine.points.PointsCountView;

public final class ActivityPointsLevelIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final TextView pointsText;

  /**
   * tvBack and tvTitle are bound from the IDs tv_back and tv_title, so searching the layout for
   * the field names will not find them.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * The seven level views share one custom type; each must be declared in the layout as that class
   * or a subclass, otherwise assigning the findViewById result throws ClassCastException.
   */
  @NonNull
  public final PointsCountView v0LevelView;

  @NonNull
  public final PointsCountView v1LevelView;

  @NonNull
  public final PointsCountView v2LevelView;

  @NonNull
  public final PointsCountView v3LevelView;

  @NonNull
  public final PointsCountView v4LevelView;

  @NonNull
  public final PointsCountView v5LevelView;

  @NonNull
  public final PointsCountView v6LevelView;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked
   * every argument for null.
   */
  private ActivityPointsLevelIntroBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView levelImage, @NonNull TextView pointsText, @NonNull TextView tvBack,
      @NonNull TextView tvTitle, @NonNull PointsCountView v0LevelView,
      @NonNull PointsCountView v1LevelView, @NonNull PointsCountView v2LevelView,
      @NonNull PointsCountView v3LevelView, @NonNull PointsCountView v4LevelView,
      @NonNull PointsCountView v5LevelView, @NonNull PointsCountView v6LevelView) {
    this.rootView = rootView;
    this.levelImage = levelImage;
    this.pointsText = pointsText;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.v0LevelView = v0LevelView;
    this.v1LevelView = v1LevelView;
    this.v2LevelView = v2LevelView;
    this.v3LevelView = v3LevelView;
    this.v4LevelView = v4LevelView;
    this.v5LevelView = v5LevelView;
    this.v6LevelView = v6LevelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsLevelIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsLevelIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens below, before bind checks
    // the IDs, so a failing bind can leave the root already added to the parent.
    View root = inflater.inflate(R.layout.activity_points_level_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsLevelIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.levelImage;
      ImageView levelImage = rootView.findViewById(id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.pointsText;
      TextView pointsText = rootView.findViewById(id);
      if (pointsText == null) {
        break missingId;
      }

      // The error message reports the resource name, so a failure here names tv_back, not tvBack.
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

      id = R.id.v0LevelView;
      PointsCountView v0LevelView = rootView.findViewById(id);
      if (v0LevelView == null) {
        break missingId;
      }

      id = R.id.v1LevelView;
      PointsCountView v1LevelView = rootView.findViewById(id);
      if (v1LevelView == null) {
        break missingId;
      }

      id = R.id.v2LevelView;
      PointsCountView v2LevelView = rootView.findViewById(id);
      if (v2LevelView == null) {
        break missingId;
      }

      id = R.id.v3LevelView;
      PointsCountView v3LevelView = rootView.findViewById(id);
      if (v3LevelView == null) {
        break missingId;
      }

      id = R.id.v4LevelView;
      PointsCountView v4LevelView = rootView.findViewById(id);
      if (v4LevelView == null) {
        break missingId;
      }

      id = R.id.v5LevelView;
      PointsCountView v5LevelView = rootView.findViewById(id);
      if (v5LevelView == null) {
        break missingId;
      }

      id = R.id.v6LevelView;
      PointsCountView v6LevelView = rootView.findViewById(id);
      if (v6LevelView == null) {
        break missingId;
      }

      return new ActivityPointsLevelIntroBinding((LinearLayout) rootView, levelImage, pointsText,
          tvBack, tvTitle, v0LevelView, v1LevelView, v2LevelView, v3LevelView, v4LevelView,
          v5LevelView, v6LevelView);
    }
    // Reached only via break, with id still set to the failed lookup. For example, if v3LevelView
    // is missing, v0LevelView to v2LevelView were found and the message names v3LevelView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
