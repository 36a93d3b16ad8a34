/*
 * Binds the views of the activity_authorization_state layout, a screen with an avatar, several
 * text fields, a confirm button, a state image and a success layout inside a scroll view. Either
 * inflate overload inflates the layout and calls bind. bind looks up every required id in a fixed
 * order and wraps the title view in a LayoutTitleWhiteBinding. An instance is built only when all
 * twelve lookups succeed; otherwise bind throws and names the first missing id.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class ActivityAuthorizationStateBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts the given root to that type. Passing a view of
   * another type throws a ClassCastException after all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final TextView classText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView educationText;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final TextView majorText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final RelativeLayout successLayout;

  /**
   * A nested binding built from the view with id titleLayout, not the view itself.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityAuthorizationStateBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull LinearLayout avatarLayout,
      @NonNull TextView classText, @NonNull Button confirmButton, @NonNull TextView educationText,
      @NonNull TextView gradeText, @NonNull TextView majorText, @NonNull TextView nameText,
      @NonNull NestedScrollView scrollView, @NonNull ImageView stateImage,
      @NonNull RelativeLayout successLayout, @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
    this.classText = classText;
    this.confirmButton = confirmButton;
    this.educationText = educationText;
    this.gradeText = gradeText;
    this.majorText = majorText;
    this.nameText = nameText;
    this.scrollView = scrollView;
    this.stateImage = stateImage;
    this.successLayout = successLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, never for attaching. Attaching
    // happens through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_authorization_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationStateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The first missing id in this sequence is the one reported. If both gradeText and
      // stateImage are absent, the message names gradeText because it is checked first.
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      LinearLayout avatarLayout = rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.classText;
      TextView classText = rootView.findViewById(id);
      if (classText == null) {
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

      id = R.id.gradeText;
      TextView gradeText = rootView.findViewById(id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.majorText;
      TextView majorText = rootView.findViewById(id);
      if (majorText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stateImage;
      ImageView stateImage = rootView.findViewById(id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.successLayout;
      RelativeLayout successLayout = rootView.findViewById(id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Only the title view's presence is checked in this method; its inner views are left to
      // LayoutTitleWhiteBinding.bind.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      return new ActivityAuthorizationStateBinding((LinearLayout) rootView, avatarImage,
          avatarLayout, classText, confirmButton, educationText, gradeText, majorText, nameText,
          scrollView, stateImage, successLayout, binding_titleLayout);
    }
    // Reached only through a break, because the success path returns inside the block. id then
    // holds the lookup that failed, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
