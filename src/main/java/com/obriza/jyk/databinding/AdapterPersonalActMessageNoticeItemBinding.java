/*
 * Binds the adapter_personal_act_message_notice_item layout, whose root is a RelativeLayout, to
 * nine typed child views. The inflate overloads inflate the layout and pass the root to bind,
 * which checks each child id in turn. bind builds the object only when none of the lookups is
 * null; the first missing id is reported by name.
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

public final class AdapterPersonalActMessageNoticeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView actImage;

  @NonNull
  public final RelativeLayout actLayout;

  @NonNull
  public final TextView actNameText;

  @NonNull
  public final TextView actPlaceText;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView redDotText;

  @NonNull
  public final TextView timeText;

  /**
   * Only bind calls this, after each view passed its null check.
   */
  private AdapterPersonalActMessageNoticeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView actImage, @NonNull RelativeLayout actLayout,
      @NonNull TextView actNameText, @NonNull TextView actPlaceText,
      @NonNull RoundedImageView avatarImage, @NonNull TextView descText,
      @NonNull TextView nameText, @NonNull TextView redDotText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.actImage = actImage;
    this.actLayout = actLayout;
    this.actNameText = actNameText;
    this.actPlaceText = actPlaceText;
    this.avatarImage = avatarImage;
    this.descText = descText;
    this.nameText = nameText;
    this.redDotText = redDotText;
    this.timeText = timeText;
  }

  /**
   * The return type is narrowed from View to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPersonalActMessageNoticeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPersonalActMessageNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false applies the parent's layout params
    // but leaves adding the view to the step below.
    View root = inflater.inflate(R.layout.adapter_personal_act_message_notice_item, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPersonalActMessageNoticeItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Checks run in the order listed. Any break skips the return, leaving id set to the child that
    // was not found.
    missingId: {
      id = R.id.actImage;
      RoundedImageView actImage = rootView.findViewById(id);
      if (actImage == null) {
        break missingId;
      }

      id = R.id.actLayout;
      // This lookup is typed as RelativeLayout, so a view with the actLayout id of any other class
      // throws a ClassCastException here.
      RelativeLayout actLayout = rootView.findViewById(id);
      if (actLayout == null) {
        break missingId;
      }

      id = R.id.actNameText;
      TextView actNameText = rootView.findViewById(id);
      if (actNameText == null) {
        break missingId;
      }

      id = R.id.actPlaceText;
      TextView actPlaceText = rootView.findViewById(id);
      if (actPlaceText == null) {
        break missingId;
      }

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

      return new AdapterPersonalActMessageNoticeItemBinding((RelativeLayout) rootView, actImage,
          actLayout, actNameText, actPlaceText, avatarImage, descText, nameText, redDotText,
          timeText);
    }
    // Example: if actImage and timeText are both missing, only actImage is named, because its
    // lookup comes first and stops the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
