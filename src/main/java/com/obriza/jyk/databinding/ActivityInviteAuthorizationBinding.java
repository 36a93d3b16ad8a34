/*
 * Gives typed access to the views of the activity_invite_authorization layout: two images, a
 * confirm button and an included title bar. Both inflate methods pass the new tree to bind, and
 * bind can also be called on a tree that is already inflated. bind finds every required view by ID
 * and is the only place an instance is built. It hands the included title to
 * LayoutTitleWhiteBinding.bind.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivityInviteAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardOneImage;

  @NonNull
  public final ImageView cardTwoImage;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityInviteAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardOneImage, @NonNull ImageView cardTwoImage,
      @NonNull Button confirmButton, @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.cardOneImage = cardOneImage;
    this.cardTwoImage = cardTwoImage;
    this.confirmButton = confirmButton;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachment off, and the root is added afterwards, so bind always
   * gets the layout's own root rather than the parent. The parent still supplies layout params for
   * that root. It must be non-null when attachToParent is true, or addView throws.
   */
  @NonNull
  public static ActivityInviteAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in a fixed order, and the block is left at the first missing one with its ID
   * still in id. That ID becomes its resource name in the message, so a layout without
   * cardTwoImage reports a name ending in id/cardTwoImage.
   */
  @NonNull
  public static ActivityInviteAuthorizationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cardOneImage;
      ImageView cardOneImage = rootView.findViewById(id);
      if (cardOneImage == null) {
        break missingId;
      }

      id = R.id.cardTwoImage;
      ImageView cardTwoImage = rootView.findViewById(id);
      if (cardTwoImage == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // Requires the layout root to be a LinearLayout; any other root throws ClassCastException
      // here, after every lookup has passed.
      return new ActivityInviteAuthorizationBinding((LinearLayout) rootView, cardOneImage,
          cardTwoImage, confirmButton, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
