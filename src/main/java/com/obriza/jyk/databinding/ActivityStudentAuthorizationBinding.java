/*
 * Binds the activity_student_authorization layout to twelve typed fields: image and text views for
 * a card, two edit fields, a button, text views for school, major and education, a RelativeLayout,
 * an inner LinearLayout, a Space and a nested title bar binding. Callers go through inflate, which
 * builds the tree and calls bind, or call bind on an existing tree. bind performs twelve lookups
 * in a fixed order and stops at the first missing one with a NullPointerException carrying its
 * resource name. The constructor is private, so bind is the only way an instance is made.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivityStudentAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardTitleText;

  @NonNull
  public final EditText classEdit;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView educationText;

  @NonNull
  public final EditText gradeEdit;

  @NonNull
  public final RelativeLayout inviteLayout;

  /**
   * A LinearLayout inside the root, separate from the root itself, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final TextView majorText;

  @NonNull
  public final TextView schoolText;

  /**
   * Held as a Space widget, so the lookup only succeeds when the view with this id is a Space or a
   * subclass of it.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityStudentAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardImage, @NonNull TextView cardTitleText, @NonNull EditText classEdit,
      @NonNull Button confirmButton, @NonNull TextView educationText, @NonNull EditText gradeEdit,
      @NonNull RelativeLayout inviteLayout, @NonNull LinearLayout lineLayout,
      @NonNull TextView majorText, @NonNull TextView schoolText, @NonNull Space space,
      @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardTitleText = cardTitleText;
    this.classEdit = classEdit;
    this.confirmButton = confirmButton;
    this.educationText = educationText;
    this.gradeEdit = gradeEdit;
    this.inviteLayout = inviteLayout;
    this.lineLayout = lineLayout;
    this.majorText = majorText;
    this.schoolText = schoolText;
    this.space = space;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the activity_student_authorization root itself.
    // When attachToParent is true, addView does the attaching and parent must not be null.
    View root = inflater.inflate(R.layout.activity_student_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentAuthorizationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardImage;
      // Each lookup casts to the declared widget type. A view that has the right id but a
      // different class throws ClassCastException instead of being reported as missing.
      ImageView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardTitleText;
      TextView cardTitleText = rootView.findViewById(id);
      if (cardTitleText == null) {
        break missingId;
      }

      id = R.id.classEdit;
      EditText classEdit = rootView.findViewById(id);
      if (classEdit == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.educationText;
      TextView educationText = rootView.findViewById(id);
      if (educationText == null) {
        break missingId;
      }

      id = R.id.gradeEdit;
      EditText gradeEdit = rootView.findViewById(id);
      if (gradeEdit == null) {
        break missingId;
      }

      id = R.id.inviteLayout;
      RelativeLayout inviteLayout = rootView.findViewById(id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.lineLayout;
      LinearLayout lineLayout = rootView.findViewById(id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.majorText;
      TextView majorText = rootView.findViewById(id);
      if (majorText == null) {
        break missingId;
      }

      id = R.id.schoolText;
      TextView schoolText = rootView.findViewById(id);
      if (schoolText == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Built only after all eleven direct views were found, and before the constructor runs.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // The arguments follow the constructor's parameter order, and the root must be a
      // LinearLayout or the cast throws ClassCastException.
      return new ActivityStudentAuthorizationBinding((LinearLayout) rootView, cardImage,
          cardTitleText, classEdit, confirmButton, educationText, gradeEdit, inviteLayout,
          lineLayout, majorText, schoolText, space, binding_titleLayout);
    }
    // id is the first failed lookup in the order above. If gradeEdit and schoolText are both
    // missing, gradeEdit is reported, because it is checked sixth and schoolText tenth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
