/*
 * Binds the activity_edit_association layout: an avatar, editable condition and description
 * fields, and texts for leader, member count and name, under a title section. Either inflate
 * overload inflates the layout and calls bind. bind looks up each required id, wraps the title
 * view in a LayoutTitleWhiteBinding and passes all views to the private constructor. A missing
 * view makes bind throw, naming the first missing id, so a returned instance always has every
 * field set.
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
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class ActivityEditAssociationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final EditText conditionEdit;

  @NonNull
  public final EditText descEdit;

  @NonNull
  public final TextView leaderText;

  @NonNull
  public final TextView memberCountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityEditAssociationBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull EditText conditionEdit,
      @NonNull EditText descEdit, @NonNull TextView leaderText,
      @NonNull TextView memberCountText, @NonNull TextView nameText,
      @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.conditionEdit = conditionEdit;
    this.descEdit = descEdit;
    this.leaderText = leaderText;
    this.memberCountText = memberCountText;
    this.nameText = nameText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAssociationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to addView, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_association, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAssociationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first failure is reported. A layout without both
      // descEdit and nameText reports descEdit.
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.conditionEdit;
      EditText conditionEdit = rootView.findViewById(id);
      if (conditionEdit == null) {
        break missingId;
      }

      id = R.id.descEdit;
      EditText descEdit = rootView.findViewById(id);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.leaderText;
      TextView leaderText = rootView.findViewById(id);
      if (leaderText == null) {
        break missingId;
      }

      id = R.id.memberCountText;
      TextView memberCountText = rootView.findViewById(id);
      if (memberCountText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Only the title view's presence is checked here; its children are left to
      // LayoutTitleWhiteBinding.bind.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // The root cast comes last, so a root that is not a LinearLayout fails with a
      // ClassCastException only after every lookup has passed.
      return new ActivityEditAssociationBinding((LinearLayout) rootView, avatarImage,
          conditionEdit, descEdit, leaderText, memberCountText, nameText,
          binding_titleLayout);
    }
    // Reached only after a break. id holds the failed lookup, and it is turned into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
