/*
 * Turns the activity_edit_person_subject layout into an object with typed fields for its counter
 * text, its edit field and its title section. Both inflate overloads end in bind, which looks up
 * each view by id and either builds the binding or throws an exception that names the first id it
 * could not find.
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

public final class ActivityEditPersonSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final EditText subjectEdit;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityEditPersonSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countText, @NonNull EditText subjectEdit,
      @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.countText = countText;
    this.subjectEdit = subjectEdit;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPersonSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPersonSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attaching is
    // done by hand below; attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_edit_person_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPersonSubjectBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first absent view, and
    // later views are not looked up; if subjectEdit is absent, the message ends in a name of the
    // form package:id/subjectEdit.
    missingId: {
      id = R.id.countText;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.subjectEdit;
      EditText subjectEdit = rootView.findViewById(id);
      if (subjectEdit == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title view is found as a plain View and wrapped in its own binding before this one is
      // constructed.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      return new ActivityEditPersonSubjectBinding((LinearLayout) rootView, countText, subjectEdit,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
