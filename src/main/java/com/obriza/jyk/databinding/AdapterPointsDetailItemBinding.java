/*
 * Binds the adapter_points_detail_item layout, with its RelativeLayout root, to three text views.
 * Both inflate overloads inflate the layout and call bind. bind checks dateText, nameText and
 * pointsCountText in that order, and builds the object only when all three exist.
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

public final class AdapterPointsDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pointsCountText;

  /**
   * The constructor is private, so every instance comes from bind with all three views non-null.
   */
  private AdapterPointsDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateText, @NonNull TextView nameText, @NonNull TextView pointsCountText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.nameText = nameText;
    this.pointsCountText = pointsCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPointsDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPointsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, while attaching happens only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.adapter_points_detail_item, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPointsDetailItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Each break keeps the failing id and skips the return. A matching id on a view that is not a
    // TextView throws a ClassCastException instead.
    missingId: {
      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.pointsCountText;
      TextView pointsCountText = rootView.findViewById(id);
      if (pointsCountText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here.
      return new AdapterPointsDetailItemBinding((RelativeLayout) rootView, dateText, nameText,
          pointsCountText);
    }
    // Example: if only pointsCountText is absent, dateText and nameText pass. The message then
    // names pointsCountText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
