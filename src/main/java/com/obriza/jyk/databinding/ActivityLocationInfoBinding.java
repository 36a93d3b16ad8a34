/*
 * Gives typed access to the views of the activity_location_info layout: an address title, a bottom
 * panel, a go image, a relocate button, an AMap MapView and an included title bar. Both inflate
 * methods hand the new tree to bind. bind finds every required view by ID, wraps the title in
 * LayoutTitleWhiteBinding and builds the instance through the private constructor.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.obriza.jyk.R;

public final class ActivityLocationInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTitleText;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView goImage;

  /**
   * Found under R.id.ib_relocate, so search the layout for ib_relocate, not ibRelocate.
   */
  @NonNull
  public final ImageButton ibRelocate;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityLocationInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTitleText, @NonNull RelativeLayout bottomLayout,
      @NonNull ImageView goImage, @NonNull ImageButton ibRelocate, @NonNull MapView mapView,
      @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.addressTitleText = addressTitleText;
    this.bottomLayout = bottomLayout;
    this.goImage = goImage;
    this.ibRelocate = ibRelocate;
    this.mapView = mapView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so parent only supplies layout params for the root. Attaching
   * happens afterwards through addView, which means a null parent with attachToParent true throws.
   */
  @NonNull
  public static ActivityLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing view in lookup order decides the error: id still holds its ID when the block
   * is left, and getResourceName turns it into a readable name. For example, a layout without
   * mapView throws with a name ending in id/mapView.
   */
  @NonNull
  public static ActivityLocationInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addressTitleText;
      TextView addressTitleText = rootView.findViewById(id);
      if (addressTitleText == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.goImage;
      ImageView goImage = rootView.findViewById(id);
      if (goImage == null) {
        break missingId;
      }

      id = R.id.ib_relocate;
      ImageButton ibRelocate = rootView.findViewById(id);
      if (ibRelocate == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // Requires the layout root to be a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityLocationInfoBinding((RelativeLayout) rootView, addressTitleText,
          bottomLayout, goImage, ibRelocate, mapView, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
