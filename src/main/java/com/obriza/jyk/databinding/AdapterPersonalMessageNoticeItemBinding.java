/*
 * Binds the adapter_personal_message_notice_item layout to its RelativeLayout root and five child
 * views. Both inflate overloads end in bind. bind finds each id in order and builds the object
 * only when all five exist. Otherwise it throws, naming the first missing view.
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

public final class AdapterPersonalMessageNoticeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
   * The constructor is private; bind calls it after all five children were found, so no field is
   * null.
   */
  private AdapterPersonalMessageNoticeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView descText,
      @NonNull TextView nameText, @NonNull TextView redDotText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.descText = descText;
    this.nameText = nameText;
    this.redDotText = redDotText;
    this.timeText = timeText;
  }

  /**
   * Gives the root typed as RelativeLayout instead of View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPersonalMessageNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPersonalMessageNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is false, so the view is attached only
    // by the explicit addView.
    View root = inflater.inflate(R.layout.adapter_personal_message_notice_item, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPersonalMessageNoticeItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // A break leaves id on the failing lookup and skips construction. A view whose id matches but
    // whose class does not fits the declared type throws a ClassCastException instead.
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

      // Reached only if every lookup returned a view. The root is cast to RelativeLayout.
      return new AdapterPersonalMessageNoticeItemBinding((RelativeLayout) rootView, avatarImage,
          descText, nameText, redDotText, timeText);
    }
    // Example: if descText is missing, avatarImage passes first, then the loop stops. The name of
    // R.id.descText goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
