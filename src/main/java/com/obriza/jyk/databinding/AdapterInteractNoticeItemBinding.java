/*
 * Wraps the adapter_interact_notice_item layout, whose root is a RelativeLayout, and caches its
 * six child views as final fields. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent and hand the root to bind. bind either finds all six views or
 * throws, naming the first missing id.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class AdapterInteractNoticeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView redDotText;

  @NonNull
  public final TextView timeText;

  /**
   * Private. Instances come only from bind, after every view has been checked for null.
   */
  private AdapterInteractNoticeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView descText,
      @NonNull RoundedImageView imageView, @NonNull TextView nameText,
      @NonNull TextView redDotText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.descText = descText;
    this.imageView = imageView;
    this.nameText = nameText;
    this.redDotText = redDotText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInteractNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInteractNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the result is the layout root, not the parent. The
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.adapter_interact_notice_item, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInteractNoticeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups follow field order, so when several ids are absent the error names the earliest one,
    // for example avatarImage before timeText.
    missingId: {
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

      id = R.id.imageView;
      RoundedImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.redDotText;
      TextView redDotText = rootView.findViewById(id);
      if (redDotText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Casting here means a root that is not a RelativeLayout fails with ClassCastException, but
      // only after all six ids were found.
      return new AdapterInteractNoticeItemBinding((RelativeLayout) rootView, avatarImage, descText,
          imageView, nameText, redDotText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
