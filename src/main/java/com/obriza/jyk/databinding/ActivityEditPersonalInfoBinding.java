/*
 * Gives typed access to the avatar, the background image, the signature text, the title section
 * and the fourteen PersonalItemView rows of the activity_edit_personal_info layout. The two
 * inflate overloads inflate the layout and pass its root to bind, and bind can also be used alone
 * on a view tree that is already inflated. bind checks the views one by one in a fixed order and
 * stops at the first id it cannot find. It then throws a NullPointerException that gives that id's
 * resource name, so a binding object exists only when every view was found.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.obriza.jyk.ui.mine.view.PersonalItemView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditPersonalInfoBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; getRoot hands it out without widening it to View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final PersonalItemView classItem;

  @NonNull
  public final PersonalItemView collegeItem;

  @NonNull
  public final PersonalItemView gradeItem;

  @NonNull
  public final PersonalItemView highSchoolItem;

  @NonNull
  public final PersonalItemView hobbyItem;

  @NonNull
  public final PersonalItemView hometownItem;

  @NonNull
  public final PersonalItemView majorItem;

  @NonNull
  public final PersonalItemView nameItem;

  @NonNull
  public final PersonalItemView nickNameItem;

  @NonNull
  public final PersonalItemView schoolItem;

  @NonNull
  public final TextView signContentText;

  @NonNull
  public final PersonalItemView signItem;

  @NonNull
  public final PersonalItemView stuIdItem;

  @NonNull
  public final PersonalItemView subjectItem;

  /**
   * Holds a nested binding rather than a View, because the title section is wrapped separately in
   * bind.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  /**
   * Private, so instances come only from bind, after every reference in it has been checked as
   * non-null.
   */
  private ActivityEditPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull ImageView bgImage,
      @NonNull PersonalItemView classItem, @NonNull PersonalItemView collegeItem,
      @NonNull PersonalItemView gradeItem, @NonNull PersonalItemView highSchoolItem,
      @NonNull PersonalItemView hobbyItem, @NonNull PersonalItemView hometownItem,
      @NonNull PersonalItemView majorItem, @NonNull PersonalItemView nameItem,
      @NonNull PersonalItemView nickNameItem, @NonNull PersonalItemView schoolItem,
      @NonNull TextView signContentText, @NonNull PersonalItemView signItem,
      @NonNull PersonalItemView stuIdItem, @NonNull PersonalItemView subjectItem,
      @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.bgImage = bgImage;
    this.classItem = classItem;
    this.collegeItem = collegeItem;
    this.gradeItem = gradeItem;
    this.highSchoolItem = highSchoolItem;
    this.hobbyItem = hobbyItem;
    this.hometownItem = hometownItem;
    this.majorItem = majorItem;
    this.nameItem = nameItem;
    this.nickNameItem = nickNameItem;
    this.schoolItem = schoolItem;
    this.signContentText = signContentText;
    this.signItem = signItem;
    this.stuIdItem = stuIdItem;
    this.subjectItem = subjectItem;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately below; with a parent
    // given and attachToParent false, the parent serves only to size the layout params.
    View root = inflater.inflate(R.layout.activity_edit_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. Falling out of it, rather
    // than returning, means some lookup came back null.
    missingId: {
      id = R.id.avatarImage;
      // findViewById searches the root and all its descendants, so a view nested at any depth is
      // found; the result is cast to the declared type of the local variable.
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.classItem;
      PersonalItemView classItem = rootView.findViewById(id);
      if (classItem == null) {
        break missingId;
      }

      id = R.id.collegeItem;
      PersonalItemView collegeItem = rootView.findViewById(id);
      if (collegeItem == null) {
        break missingId;
      }

      id = R.id.gradeItem;
      PersonalItemView gradeItem = rootView.findViewById(id);
      if (gradeItem == null) {
        break missingId;
      }

      id = R.id.highSchoolItem;
      PersonalItemView highSchoolItem = rootView.findViewById(id);
      if (highSchoolItem == null) {
        break missingId;
      }

      id = R.id.hobbyItem;
      PersonalItemView hobbyItem = rootView.findViewById(id);
      if (hobbyItem == null) {
        break missingId;
      }

      id = R.id.hometownItem;
      PersonalItemView hometownItem = rootView.findViewById(id);
      if (hometownItem == null) {
        break missingId;
      }

      id = R.id.majorItem;
      PersonalItemView majorItem = rootView.findViewById(id);
      if (majorItem == null) {
        break missingId;
      }

      id = R.id.nameItem;
      PersonalItemView nameItem = rootView.findViewById(id);
      if (nameItem == null) {
        break missingId;
      }

      id = R.id.nickNameItem;
      PersonalItemView nickNameItem = rootView.findViewById(id);
      if (nickNameItem == null) {
        break missingId;
      }

      id = R.id.schoolItem;
      PersonalItemView schoolItem = rootView.findViewById(id);
      if (schoolItem == null) {
        break missingId;
      }

      // signContentText is a plain TextView and is looked up between schoolItem and signItem. A
      // layout missing both views reports signContentText, because the checks run in this order.
      id = R.id.signContentText;
      TextView signContentText = rootView.findViewById(id);
      if (signContentText == null) {
        break missingId;
      }

      id = R.id.signItem;
      PersonalItemView signItem = rootView.findViewById(id);
      if (signItem == null) {
        break missingId;
      }

      id = R.id.stuIdItem;
      PersonalItemView stuIdItem = rootView.findViewById(id);
      if (stuIdItem == null) {
        break missingId;
      }

      id = R.id.subjectItem;
      PersonalItemView subjectItem = rootView.findViewById(id);
      if (subjectItem == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Fetched as a plain View because only the nested binding needs it;
      // LayoutTitleWhiteBinding.bind then reads the title's own children.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException, even when every view was found.
      return new ActivityEditPersonalInfoBinding((LinearLayout) rootView, avatarImage, bgImage,
          classItem, collegeItem, gradeItem, highSchoolItem, hobbyItem, hometownItem, majorItem,
          nameItem, nickNameItem, schoolItem, signContentText, signItem, stuIdItem, subjectItem,
          binding_titleLayout);
    }
    // getResourceName gives the package:type/entry form of the id, for example
    // package:id/stuIdItem when stuIdItem was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
