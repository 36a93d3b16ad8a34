/*
 * Binds the activity_select_school layout to typed fields: an edit field, an image, a RecyclerView
 * and a title bar wrapped in LayoutTitleWhiteBinding. inflate creates the tree and hands its root
 * to bind. bind resolves the four ids one after another and either builds the instance or throws
 * NullPointerException naming the first absent view.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivitySelectSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivitySelectSchoolBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contentEdit, @NonNull ImageView deleteImage,
      @NonNull RecyclerView recyclerView, @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.deleteImage = deleteImage;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false in the inflater so that root is the inflated layout and not the parent.
    // Attaching happens afterwards through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSchoolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contentEdit;
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title view is found as a plain View and handed to LayoutTitleWhiteBinding.bind, so it
      // is stored as a nested binding rather than as a view.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // Requires a LinearLayout root; a different root type fails here with ClassCastException.
      return new ActivitySelectSchoolBinding((LinearLayout) rootView, contentEdit, deleteImage,
          recyclerView, binding_titleLayout);
    }
    // id still holds the lookup that broke out of the block. For example, if contentEdit is
    // missing, no later lookups run, and contentEdit's resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
