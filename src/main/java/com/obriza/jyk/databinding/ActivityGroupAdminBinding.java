/*
 * Binds the activity_group_admin layout to typed fields for add-admin and delete-admin images, a
 * member RecyclerView and a title section wrapped in its own LayoutTitleWhiteBinding. The inflate
 * overloads feed the new root to bind. bind looks up each view by id, wraps the title view, and
 * either builds the binding or throws, naming the first absent id.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivityGroupAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addAdminImage;

  @NonNull
  public final ImageView deleteAdminImage;

  @NonNull
  public final RecyclerView memberRV;

  /**
   * Held as a nested binding, so callers reach the title's views through this object rather than
   * directly.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityGroupAdminBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addAdminImage, @NonNull ImageView deleteAdminImage,
      @NonNull RecyclerView memberRV, @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.addAdminImage = addAdminImage;
    this.deleteAdminImage = deleteAdminImage;
    this.memberRV = memberRV;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params, and the addView below
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_group_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAdminBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; the label gives all of them one
    // shared failure path.
    missingId: {
      id = R.id.addAdminImage;
      ImageView addAdminImage = rootView.findViewById(id);
      if (addAdminImage == null) {
        break missingId;
      }

      id = R.id.deleteAdminImage;
      ImageView deleteAdminImage = rootView.findViewById(id);
      if (deleteAdminImage == null) {
        break missingId;
      }

      id = R.id.memberRV;
      RecyclerView memberRV = rootView.findViewById(id);
      if (memberRV == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Found as a plain View, because only LayoutTitleWhiteBinding.bind needs its children.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityGroupAdminBinding((LinearLayout) rootView, addAdminImage,
          deleteAdminImage, memberRV, binding_titleLayout);
    }
    // For example, if addAdminImage is present but deleteAdminImage is absent, id is
    // R.id.deleteAdminImage, and the message ends in a name of the form
    // package:id/deleteAdminImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
