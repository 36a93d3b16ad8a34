/*
 * Binds the adapter_association_notice_item layout and exposes its avatar, description, name, red
 * dot and time views as fields that are set once and never reassigned. inflate builds the view
 * tree and hands it to bind, which looks up the five children in declaration order and only then
 * calls the private constructor, so a returned instance never holds a null field. bind can also be
 * called on a view tree inflated elsewhere, as long as that tree has the same ids and a
 * RelativeLayout root.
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

public final class AdapterAssociationNoticeItemBinding implements ViewBinding {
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

  private AdapterAssociationNoticeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView descText, @NonNull TextView nameText,
      @NonNull TextView redDotText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.descText = descText;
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
  public static AdapterAssociationNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAssociationNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so a non-null parent here only shapes the
    // root's layout params; the addView call below attaches the root when asked.
    View root = inflater.inflate(R.layout.adapter_association_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAssociationNoticeItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      return new AdapterAssociationNoticeItemBinding((RelativeLayout) rootView, avatarImage,
          descText, nameText, redDotText, timeText);
    }
    // id still holds the last id tried, so the message names the first missing view; with the
    // avatar found but descText absent, it names descText's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
