/*
 * Gives typed access to the views of the activity_main layout: a FrameLayout content area, a home
 * layout, three radio buttons and a message red-dot view. Both inflate methods hand the new tree
 * to bind, which finds every required view by ID and then builds the instance. This layout has no
 * nested binding, so every field is a plain view reference.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final RadioButton homeRadioView;

  @NonNull
  public final RadioButton messageRadioView;

  /**
   * Typed as plain View, so the layout may use any view class for this dot without breaking the
   * lookup.
   */
  @NonNull
  public final View messageRedDotView;

  @NonNull
  public final RadioButton mineRadioView;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull LinearLayout homeLayout, @NonNull RadioButton homeRadioView,
      @NonNull RadioButton messageRadioView, @NonNull View messageRedDotView,
      @NonNull RadioButton mineRadioView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.homeLayout = homeLayout;
    this.homeRadioView = homeRadioView;
    this.messageRadioView = messageRadioView;
    this.messageRedDotView = messageRedDotView;
    this.mineRadioView = mineRadioView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachment off, and the root is added afterwards, so bind sees the
   * layout root itself. The parent must be non-null when attachToParent is true, or addView
   * throws.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first missing view leaves the block with its ID in id.
   * For example, a layout lacking mineRadioView passes the five earlier checks and then throws
   * with a name ending in id/mineRadioView.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contentLayout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.homeLayout;
      LinearLayout homeLayout = rootView.findViewById(id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.homeRadioView;
      RadioButton homeRadioView = rootView.findViewById(id);
      if (homeRadioView == null) {
        break missingId;
      }

      id = R.id.messageRadioView;
      RadioButton messageRadioView = rootView.findViewById(id);
      if (messageRadioView == null) {
        break missingId;
      }

      id = R.id.messageRedDotView;
      View messageRedDotView = rootView.findViewById(id);
      if (messageRedDotView == null) {
        break missingId;
      }

      id = R.id.mineRadioView;
      RadioButton mineRadioView = rootView.findViewById(id);
      if (mineRadioView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, contentLayout, homeLayout,
          homeRadioView, messageRadioView, messageRedDotView, mineRadioView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
