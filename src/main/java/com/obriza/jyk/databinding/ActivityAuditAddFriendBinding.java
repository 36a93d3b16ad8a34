/*
 * Binds the views of the activity_audit_add_friend layout to typed fields, so callers need no
 * lookups of their own. Both inflate overloads lead to bind. bind looks up each required id under
 * the root, wraps the titleLayout view in its own LayoutTitleWhiteBinding and passes everything to
 * the private constructor. An instance exists only once every view was found; a missing one ends
 * bind with an exception instead.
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
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class ActivityAuditAddFriendBinding implements ViewBinding {
  /**
   * The layout's top view, reached only through getRoot. bind casts it to LinearLayout, so a
   * layout with another root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView passText;

  @NonNull
  public final TextView refuseText;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView sourceText;

  /**
   * A nested binding, not a view: it wraps the view found under R.id.titleLayout, so that view's
   * children are reached through it.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityAuditAddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView descText,
      @NonNull ImageView genderImage, @NonNull TextView infoText, @NonNull TextView nameText,
      @NonNull TextView passText, @NonNull TextView refuseText, @NonNull TextView signText,
      @NonNull TextView sourceText, @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.descText = descText;
    this.genderImage = genderImage;
    this.infoText = infoText;
    this.nameText = nameText;
    this.passText = passText;
    this.refuseText = refuseText;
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
  public static ActivityAuditAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from. Use the
    // three-argument form when the view goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attaching is left to addView below. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_audit_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditAddFriendBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Checks run in a fixed order from avatarImage to titleLayout, and the first missing id in
      // that order is the one reported. A layout lacking both nameText and signText reports
      // nameText.
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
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

      id = R.id.passText;
      TextView passText = rootView.findViewById(id);
      if (passText == null) {
        break missingId;
      }

      id = R.id.refuseText;
      TextView refuseText = rootView.findViewById(id);
      if (refuseText == null) {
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
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Only the presence of the titleLayout view is checked here; its children are left to
      // LayoutTitleWhiteBinding.bind.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      return new ActivityAuditAddFriendBinding((LinearLayout) rootView, avatarImage, descText,
          genderImage, infoText, nameText, passText, refuseText, signText, sourceText,
          binding_titleLayout);
    }
    // Names the id by its resource name, such as "com.obriza.jyk:id/nameText". A missing view is
    // reported with a NullPointerException, never a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
