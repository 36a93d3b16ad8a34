/*
 * Provides typed access to the notice list-item layout, a LinearLayout root holding a rounded
 * avatar and three text views for content, count and date. Both inflate overloads inflate
 * R.layout.adapter_notice_list_item and pass the tree to bind. bind finds all four children by id
 * and throws before construction if any is missing.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class AdapterNoticeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  /**
   * Private, so bind is the only way an instance is made, with every view already checked.
   */
  private AdapterNoticeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView contentText,
      @NonNull TextView countText, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.countText = countText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNoticeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNoticeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so bind always receives the item root rather
    // than the parent.
    View root = inflater.inflate(R.layout.adapter_notice_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNoticeListItemBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept in "id".
    int id;
    // Checks follow the order avatarImage, contentText, countText, dateText, and the first failure
    // ends the block.
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // Example: if countText is missing, avatarImage and contentText pass, id becomes
      // R.id.countText and the break skips dateText.
      id = R.id.countText;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another type throws a ClassCastException.
      return new AdapterNoticeListItemBinding((LinearLayout) rootView, avatarImage, contentText,
          countText, dateText);
    }
    // Reached only by a break; the numeric id is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
