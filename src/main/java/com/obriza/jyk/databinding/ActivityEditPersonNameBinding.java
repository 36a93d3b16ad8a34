/*
 * Holds typed references to the views of one inflated activity_edit_person_name layout. The
 * inflate overloads create the root view and hand it to bind, which finds countText, nameEdit and
 * titleLayout under it and constructs the instance through the private constructor. The title
 * include is wrapped in a separate LayoutTitleWhiteBinding exposed as titleLayout. All fields are
 * final and fixed once built.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

/**
 * Typed view holder for R.layout.activity_edit_person_name: countText, nameEdit and the
 * included title layout, all non-null after bind.
 */
public final class ActivityEditPersonNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityEditPersonNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countText, @NonNull EditText nameEdit,
      @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.countText = countText;
    this.nameEdit = nameEdit;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPersonNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With parent given and attach false, inflate returns the layout's own root, not parent, so bind
   * sees the LinearLayout while parent still sets its layout params. Because addView is called by
   * hand, a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityEditPersonNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_person_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPersonNameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Views are checked as countText, nameEdit, titleLayout, so if countText and nameEdit are both
    // absent only countText is named.
    missingId: {
      id = R.id.countText;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityEditPersonNameBinding((LinearLayout) rootView, countText, nameEdit,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
