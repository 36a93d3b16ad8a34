/*
 * Gives typed access to the views of the activity_modify_pwd layout: inputs for the old password,
 * the new password and the new password repeated, plus an included title bar. Both inflate methods
 * hand the new tree to bind. bind finds each view by ID, wraps the title in
 * LayoutTitleWhiteBinding and builds the instance.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivityModifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText newPwdAgainEdit;

  @NonNull
  public final EditText newPwdEdit;

  @NonNull
  public final EditText oldPwdEdit;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  /**
   * All three EditText arguments share a type, so their order must match the call in bind. A swap
   * still compiles and mixes up the old and new password fields.
   */
  private ActivityModifyPwdBinding(@NonNull LinearLayout rootView,
      @NonNull EditText newPwdAgainEdit, @NonNull EditText newPwdEdit, @NonNull EditText oldPwdEdit,
      @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.newPwdAgainEdit = newPwdAgainEdit;
    this.newPwdEdit = newPwdEdit;
    this.oldPwdEdit = oldPwdEdit;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachment off, and addView attaches afterwards. The parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order and stops at the first missing one. For example, a layout
   * without newPwdEdit throws with a name ending in id/newPwdEdit.
   */
  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.newPwdAgainEdit;
      EditText newPwdAgainEdit = rootView.findViewById(id);
      if (newPwdAgainEdit == null) {
        break missingId;
      }

      id = R.id.newPwdEdit;
      EditText newPwdEdit = rootView.findViewById(id);
      if (newPwdEdit == null) {
        break missingId;
      }

      id = R.id.oldPwdEdit;
      EditText oldPwdEdit = rootView.findViewById(id);
      if (oldPwdEdit == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // Requires the layout root to be a LinearLayout, else ClassCastException.
      return new ActivityModifyPwdBinding((LinearLayout) rootView, newPwdAgainEdit, newPwdEdit,
          oldPwdEdit, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
