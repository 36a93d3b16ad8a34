/*
 * Binds the activity_forget_pwd layout, whose root is a RelativeLayout, to typed fields for its
 * phone, code and two password edit fields, the code-request text, the confirm button and their
 * containers. Inflating or wrapping an existing tree goes through bind. bind checks the eleven
 * views in a fixed order and throws, naming the first absent id, instead of returning a binding
 * with a gap in it.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

/**
 * Unlike most layouts here, the root is a RelativeLayout, so getRoot and the cast in bind use that
 * type.
 */
public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountPasswordLayout;

  @NonNull
  public final TextView backText;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final LinearLayout codeLayout;

  /**
   * The only Button in this binding; the other clickable-looking fields are TextViews and an
   * ImageView.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView logoText;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText pwdAgainEdit;

  @NonNull
  public final EditText pwdEdit;

  @NonNull
  public final TextView tvGetSmsCode;

  /**
   * Private, so each instance comes from bind, with all references already checked as non-null.
   */
  private ActivityForgetPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountPasswordLayout, @NonNull TextView backText,
      @NonNull EditText codeEdit, @NonNull LinearLayout codeLayout, @NonNull Button confirmButton,
      @NonNull ImageView deleteImage, @NonNull TextView logoText, @NonNull EditText phoneEdit,
      @NonNull EditText pwdAgainEdit, @NonNull EditText pwdEdit, @NonNull TextView tvGetSmsCode) {
    this.rootView = rootView;
    this.accountPasswordLayout = accountPasswordLayout;
    this.backText = backText;
    this.codeEdit = codeEdit;
    this.codeLayout = codeLayout;
    this.confirmButton = confirmButton;
    this.deleteImage = deleteImage;
    this.logoText = logoText;
    this.phoneEdit = phoneEdit;
    this.pwdAgainEdit = pwdAgainEdit;
    this.pwdEdit = pwdEdit;
    this.tvGetSmsCode = tvGetSmsCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so when the block is exited early, id is the first view
    // that could not be found.
    missingId: {
      // The resource id is snake_case while the field is camelCase; renaming either side must keep
      // this lookup matching the layout.
      id = R.id.account_password_layout;
      LinearLayout accountPasswordLayout = rootView.findViewById(id);
      if (accountPasswordLayout == null) {
        break missingId;
      }

      id = R.id.backText;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      LinearLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.logoText;
      TextView logoText = rootView.findViewById(id);
      if (logoText == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.pwdAgainEdit;
      EditText pwdAgainEdit = rootView.findViewById(id);
      if (pwdAgainEdit == null) {
        break missingId;
      }

      id = R.id.pwdEdit;
      EditText pwdEdit = rootView.findViewById(id);
      if (pwdEdit == null) {
        break missingId;
      }

      // Like account_password_layout, this snake_case id maps to a camelCase field, tvGetSmsCode.
      id = R.id.tv_get_sms_code;
      TextView tvGetSmsCode = rootView.findViewById(id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, after every
      // lookup has passed.
      return new ActivityForgetPwdBinding((RelativeLayout) rootView, accountPasswordLayout,
          backText, codeEdit, codeLayout, confirmButton, deleteImage, logoText, phoneEdit,
          pwdAgainEdit, pwdEdit, tvGetSmsCode);
    }
    // Reached only by a break; for example, if only pwdAgainEdit is absent, the message ends in a
    // name of the form package:id/pwdAgainEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
