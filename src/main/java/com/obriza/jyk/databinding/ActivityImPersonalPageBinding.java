/*
 * Wraps the activity_im_personal_page layout and exposes an avatar, a gender image, a back text
 * and seven other text views as public final fields. Both inflate overloads hand the inflated root
 * to bind, which finds each of ten IDs in a fixed order and throws naming the first missing one.
 * The private constructor runs only after every lookup succeeds, so all fields are non-null.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class ActivityImPersonalPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundedImageView, so the view under avatarImage must be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView collegeText;

  @NonNull
  public final TextView fromText;

  /**
   * An ImageFilterView from the ConstraintLayout utils package rather than a plain ImageView.
   */
  @NonNull
  public final ImageFilterView genderImage;

  @NonNull
  public final TextView majorText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView operateText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView signText;

  /**
   * Field name tvBack comes from the view ID tv_back, with the underscore dropped and camel case
   * applied.
   */
  @NonNull
  public final TextView tvBack;

  /**
   * Private so that only bind builds instances, after all ten views are found.
   */
  private ActivityImPersonalPageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView collegeText,
      @NonNull TextView fromText, @NonNull ImageFilterView genderImage,
      @NonNull TextView majorText, @NonNull TextView nameText, @NonNull TextView operateText,
      @NonNull TextView remarkText, @NonNull TextView signText, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.collegeText = collegeText;
    this.fromText = fromText;
    this.genderImage = genderImage;
    this.majorText = majorText;
    this.nameText = nameText;
    this.operateText = operateText;
    this.remarkText = remarkText;
    this.signText = signText;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImPersonalPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImPersonalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches on request; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_im_personal_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImPersonalPageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Order of the lookups decides which ID is reported; if avatarImage and nameText are both
    // missing, only avatarImage appears in the error.
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.collegeText;
      TextView collegeText = rootView.findViewById(id);
      if (collegeText == null) {
        break missingId;
      }

      id = R.id.fromText;
      TextView fromText = rootView.findViewById(id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.genderImage;
      ImageFilterView genderImage = rootView.findViewById(id);
      if (genderImage == null) {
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

      id = R.id.operateText;
      TextView operateText = rootView.findViewById(id);
      if (operateText == null) {
        break missingId;
      }

      id = R.id.remarkText;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.signText;
      TextView signText = rootView.findViewById(id);
      if (signText == null) {
        break missingId;
      }

      // The lookup uses the ID tv_back even though the field is tvBack.
      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      return new ActivityImPersonalPageBinding((LinearLayout) rootView, avatarImage, collegeText,
          fromText, genderImage, majorText, nameText, operateText, remarkText, signText, tvBack);
    }
    // id still holds the failing ID, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
