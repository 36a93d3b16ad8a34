/*
 * Binds the adapter_item_image layout, whose root is itself the only view of interest, a
 * RoundedImageView. No child lookup happens: bind casts the root once and stores that one object
 * as both rootView and imageView.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class AdapterItemImageBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView imageView;

  private AdapterItemImageBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemImageBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with null fields could be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type. imageView and rootView end up
    // as the same instance.
    RoundedImageView imageView = (RoundedImageView) rootView;

    return new AdapterItemImageBinding((RoundedImageView) rootView, imageView);
  }
}
