/*
 * Gives typed access to the nineteen views of the activity_login layout. Among them are the phone,
 * password and code inputs, the agreement checkbox and its texts, the login button and an included
 * title bar. Both inflate methods pass the new tree to bind. bind finds every view by ID, stops at
 * the first missing one, and only when all are present builds the instance through the private
 * constructor. The binding only holds references and sets no listeners or values on the views.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.account_password_layout, the snake-case form of this field's name.
   */
  @NonNull
  public final LinearLayout accountPasswordLayout;

  @NonNull
  public final CheckBox agreeBox;

  @NonNull
  public final TextView agreeOneText;

  @NonNull
  public final TextView agreeTwoText;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView forgetPasswordText;

  /**
   * Wraps the view found under R.id.layout_title; the title's own children are reached through
   * this binding's fields.
   */
  @NonNull
  public final LayoutTitleWhiteBinding layoutTitle;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView logoText;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final ImageView switchImage;

  @NonNull
  public final TextView switchText;

  /**
   * Found under R.id.tv_get_sms_code.
   */
  @NonNull
  public final TextView tvGetSmsCode;

  /**
   * Arguments are positional and many share a type, eight of them TextView. Swapping two of those
   * in the call from bind still compiles but silently mislabels the fields, so this order must
   * match that call.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountPasswordLayout, @NonNull CheckBox agreeBox,
      @NonNull TextView agreeOneText, @NonNull TextView agreeTwoText, @NonNull EditText codeEdit,
      @NonNull LinearLayout codeLayout, @NonNull ImageView deleteImage,
      @NonNull TextView forgetPasswordText, @NonNull LayoutTitleWhiteBinding layoutTitle,
      @NonNull Button loginButton, @NonNull TextView logoText, @NonNull EditText passwordEdit,
      @NonNull LinearLayout passwordLayout, @NonNull EditText phoneEdit,
      @NonNull TextView registerText, @NonNull TextView skipText, @NonNull ImageView switchImage,
      @NonNull TextView switchText, @NonNull TextView tvGetSmsCode) {
    this.rootView = rootView;
    this.accountPasswordLayout = accountPasswordLayout;
    this.agreeBox = agreeBox;
    this.agreeOneText = agreeOneText;
    this.agreeTwoText = agreeTwoText;
    this.codeEdit = codeEdit;
    this.codeLayout = codeLayout;
    this.deleteImage = deleteImage;
    this.forgetPasswordText = forgetPasswordText;
    this.layoutTitle = layoutTitle;
    this.loginButton = loginButton;
    this.logoText = logoText;
    this.passwordEdit = passwordEdit;
    this.passwordLayout = passwordLayout;
    this.phoneEdit = phoneEdit;
    this.registerText = registerText;
    this.skipText = skipText;
    this.switchImage = switchImage;
    this.switchText = switchText;
    this.tvGetSmsCode = tvGetSmsCode;
  }

  /**
   * Returns the root as RelativeLayout, narrower than the View the interface promises, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the caller attaches the returned root itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachment off, and addView attaches afterwards, so bind always
   * receives the layout root and not the parent. The parent must be non-null when attachToParent
   * is true, or addView throws.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in alphabetical order of their IDs, and the first absent one leaves the
   * labeled block with id still set. For example, if only tv_get_sms_code is missing, every
   * earlier lookup succeeds and the exception names tv_get_sms_code.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.account_password_layout;
      LinearLayout accountPasswordLayout = rootView.findViewById(id);
      if (accountPasswordLayout == null) {
        break missingId;
      }

      id = R.id.agreeBox;
      CheckBox agreeBox = rootView.findViewById(id);
      if (agreeBox == null) {
        break missingId;
      }

      id = R.id.agreeOneText;
      TextView agreeOneText = rootView.findViewById(id);
      if (agreeOneText == null) {
        break missingId;
      }

      id = R.id.agreeTwoText;
      TextView agreeTwoText = rootView.findViewById(id);
      if (agreeTwoText == null) {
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

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.forgetPasswordText;
      TextView forgetPasswordText = rootView.findViewById(id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title binding is built mid-sequence, so a later missing view such as loginButton drops
      // it and still throws.
      LayoutTitleWhiteBinding binding_layoutTitle = LayoutTitleWhiteBinding.bind(layoutTitle);

      id = R.id.loginButton;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logoText;
      TextView logoText = rootView.findViewById(id);
      if (logoText == null) {
        break missingId;
      }

      id = R.id.passwordEdit;
      EditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      LinearLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.registerText;
      TextView registerText = rootView.findViewById(id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.skipText;
      TextView skipText = rootView.findViewById(id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.switchImage;
      ImageView switchImage = rootView.findViewById(id);
      if (switchImage == null) {
        break missingId;
      }

      id = R.id.switchText;
      TextView switchText = rootView.findViewById(id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.tv_get_sms_code;
      TextView tvGetSmsCode = rootView.findViewById(id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, accountPasswordLayout, agreeBox,
          agreeOneText, agreeTwoText, codeEdit, codeLayout, deleteImage, forgetPasswordText,
          binding_layoutTitle, loginButton, logoText, passwordEdit, passwordLayout, phoneEdit,
          registerText, skipText, switchImage, switchText, tvGetSmsCode);
    }
    // Reached only through a break, so id always holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
