/*
 * Binds the search person row: a RelativeLayout root with an avatar, a gender icon, a LinearLayout
 * that holds the name, and five TextViews, including separate followed and not-followed labels.
 * Inflating always goes through bind, which resolves each child by ID and throws a
 * NullPointerException naming the first missing ID. When every child is found, the private
 * constructor stores all eight views and the root as final fields, so later calls reuse these
 * references and do not search the tree again.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class AdapterSearchPersonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final TextView hasFollowText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView majorText;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView notFollowText;

  private AdapterSearchPersonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull ImageView genderImage,
      @NonNull TextView hasFollowText, @NonNull TextView infoText, @NonNull TextView majorText,
      @NonNull LinearLayout nameLayout, @NonNull TextView nameText,
      @NonNull TextView notFollowText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.genderImage = genderImage;
    this.hasFollowText = hasFollowText;
    this.infoText = infoText;
    this.majorText = majorText;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.notFollowText = notFollowText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchPersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The view is added to it in the
    // next step only if attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_search_person_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchPersonItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in a fixed order, and id is updated before each one, so the exception names the
    // first gap. For example, if both genderImage and nameText are missing, the message reports
    // genderImage, because the block is left at that check and nameText is never searched.
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.genderImage;
      ImageView genderImage = rootView.findViewById(id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.hasFollowText;
      TextView hasFollowText = rootView.findViewById(id);
      if (hasFollowText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.majorText;
      TextView majorText = rootView.findViewById(id);
      if (majorText == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.notFollowText;
      TextView notFollowText = rootView.findViewById(id);
      if (notFollowText == null) {
        break missingId;
      }

      // All eight children were found by this point. The root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new AdapterSearchPersonItemBinding((RelativeLayout) rootView, avatarImage, genderImage,
          hasFollowText, infoText, majorText, nameLayout, nameText, notFollowText);
    }
    // id still holds the ID that failed, so its resource name is the one put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
