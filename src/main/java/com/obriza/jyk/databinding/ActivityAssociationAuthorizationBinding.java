/*
 * Wraps the views of the activity_association_authorization layout: a back image, a card image, a
 * confirm Button and a name EditText, with no nested title-bar binding. inflate creates the tree
 * and calls bind. bind resolves each of the four ids in that order and returns an instance only if
 * all exist. Otherwise bind throws a NullPointerException carrying the resource name of the first
 * missing id. getRoot gives the top LinearLayout.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivityAssociationAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText nameEdit;

  private ActivityAssociationAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView cardImage, @NonNull Button confirmButton,
      @NonNull EditText nameEdit) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.cardImage = cardImage;
    this.confirmButton = confirmButton;
    this.nameEdit = nameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssociationAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root is free to be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssociationAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens below via addView so
    // that inflate returns the inflated root, which bind requires.
    View root = inflater.inflate(R.layout.activity_association_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssociationAuthorizationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backImage;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      // If the view under confirmButton is not a Button, the implicit cast throws
      // ClassCastException rather than returning null.
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element, or it throws ClassCastException.
      return new ActivityAssociationAuthorizationBinding((LinearLayout) rootView, backImage,
          cardImage, confirmButton, nameEdit);
    }
    // Example: if backImage and cardImage are found but confirmButton is absent, id holds
    // R.id.confirmButton and the message names it; nameEdit is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
