/*
 * Binds the view_points_count layout: a LinearLayout root with a RoundedImageView avatar, two
 * TextViews for level and points counts, and a plain View, lineView. Both inflate overloads
 * inflate the layout detached, optionally add it to a parent, and defer to bind. bind looks up the
 * four children in a fixed order, avatarImage, levelCountText, lineView, pointsCountText, and
 * stops at the first missing one. So a returned binding always holds all four views, and a failure
 * names exactly one ID.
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
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class ViewPointsCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundedImageView from the roundedimageview library, so the element with this ID in
   * the layout must be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView levelCountText;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView pointsCountText;

  private ViewPointsCountBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView levelCountText,
      @NonNull View lineView, @NonNull TextView pointsCountText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.levelCountText = levelCountText;
    this.lineView = lineView;
    this.pointsCountText = pointsCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPointsCountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPointsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_points_count, parent, false);
    if (attachToParent) {
      // The add is done here rather than by the inflater, so bind receives the inflated root
      // instead of the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPointsCountBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each lookup overwrites id before it runs, so after a break id names the failed view. For
    // example, if levelCountText and lineView are both missing, the error reports levelCountText.
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.levelCountText;
      TextView levelCountText = rootView.findViewById(id);
      if (levelCountText == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.pointsCountText;
      TextView pointsCountText = rootView.findViewById(id);
      if (pointsCountText == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires a LinearLayout root.
      return new ViewPointsCountBinding((LinearLayout) rootView, avatarImage, levelCountText,
          lineView, pointsCountText);
    }
    // The message is built from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
