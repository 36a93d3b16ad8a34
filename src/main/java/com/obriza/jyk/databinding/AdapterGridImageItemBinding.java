/*
 * Binds the adapter_grid_image_item layout: a SquareRelativeLayout root from the
 * com.luck.picture.lib widgets that holds two ImageViews, fiv and ivDel. The inflate overloads
 * create the tree and delegate to bind, which finds fiv and then iv_del and builds the object only
 * when both exist.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.luck.picture.lib.widget.SquareRelativeLayout;

public final class AdapterGridImageItemBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView fiv;

  /**
   * Found under the XML id iv_del; the field name is the camel-case form of that id, so a search
   * for iv_del in the layouts leads to this field.
   */
  @NonNull
  public final ImageView ivDel;

  private AdapterGridImageItemBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView fiv, @NonNull ImageView ivDel) {
    this.rootView = rootView;
    this.fiv = fiv;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGridImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGridImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_grid_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGridImageItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fiv;
      ImageView fiv = rootView.findViewById(id);
      if (fiv == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      // The cast requires the root to be a SquareRelativeLayout; a plain RelativeLayout root with
      // the same children fails here with a ClassCastException.
      return new AdapterGridImageItemBinding((SquareRelativeLayout) rootView, fiv, ivDel);
    }
    // If fiv is missing, iv_del is never looked up and the message names fiv's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
