/*
 * Wraps the views of the activity_apply_add_friend_from_contract layout so a screen can fill in a
 * person's avatar, name, gender icon, info, signature, source and remark fields through typed
 * references. Both inflate overloads build the tree and end in bind. bind checks nine ids in a
 * fixed order and stops at the first one it cannot find, reporting it by resource name. The title
 * bar is wrapped in its own LayoutTitleWhiteBinding, and the avatar uses RoundedImageView from the
 * rishabhharit library rather than a platform ImageView. Every field is final and set once by the
 * private constructor, so instances come only from bind.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class ActivityApplyAddFriendFromContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyText;

  /**
   * Typed as the library's RoundedImageView, so the layout must declare that class under this id.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityApplyAddFriendFromContractBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyText, @NonNull RoundedImageView avatarImage,
      @NonNull ImageView genderImage, @NonNull TextView infoText, @NonNull TextView nameText,
      @NonNull EditText remarkEdit, @NonNull TextView signText, @NonNull TextView sourceText,
      @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.applyText = applyText;
    this.avatarImage = avatarImage;
    this.genderImage = genderImage;
    this.infoText = infoText;
    this.nameText = nameText;
    this.remarkEdit = remarkEdit;
    this.signText = signText;
    this.sourceText = sourceText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyAddFriendFromContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyAddFriendFromContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done afterwards so that inflate returns the root itself. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_apply_add_friend_from_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyAddFriendFromContractBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.applyText;
      TextView applyText = rootView.findViewById(id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      // If the view under this id is not a RoundedImageView, the implicit cast throws
      // ClassCastException before the null check runs.
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.genderImage;
      ImageView genderImage = rootView.findViewById(id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.remarkEdit;
      EditText remarkEdit = rootView.findViewById(id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.signText;
      TextView signText = rootView.findViewById(id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.sourceText;
      TextView sourceText = rootView.findViewById(id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Kept as a plain View here and wrapped by LayoutTitleWhiteBinding.bind just below.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityApplyAddFriendFromContractBinding((LinearLayout) rootView, applyText,
          avatarImage, genderImage, infoText, nameText, remarkEdit, signText, sourceText,
          binding_titleLayout);
    }
    // Example: if the first five views are found but remarkEdit is absent, the sixth check breaks
    // out. id then holds R.id.remarkEdit, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
