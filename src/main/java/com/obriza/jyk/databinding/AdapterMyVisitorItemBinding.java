/*
 * Wraps the visitor list-item layout: a RelativeLayout root with a rounded avatar, a gender image
 * and four text views for date title, major, name and time. The inflate overloads build the tree
 * from R.layout.adapter_my_visitor_item and pass it to bind, which can also wrap a tree inflated
 * elsewhere. bind checks all six children in a fixed order and throws on the first missing one, so
 * a returned binding never holds a null view.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class AdapterMyVisitorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView dateTitleText;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final TextView majorText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Private and reached only from bind, after all six views have been found.
   */
  private AdapterMyVisitorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView dateTitleText,
      @NonNull ImageView genderImage, @NonNull TextView majorText, @NonNull TextView nameText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.dateTitleText = dateTitleText;
    this.genderImage = genderImage;
    this.majorText = majorText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyVisitorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyVisitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, keeping the returned view the item root that bind
    // expects.
    View root = inflater.inflate(R.layout.adapter_my_visitor_item, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyVisitorItemBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept in "id".
    int id;
    // findViewById searches the whole subtree under rootView, so nesting depth in the layout does
    // not matter.
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      // dateTitleText is required here too, so the layout must contain it even when it is hidden.
      id = R.id.dateTitleText;
      TextView dateTitleText = rootView.findViewById(id);
      if (dateTitleText == null) {
        break missingId;
      }

      id = R.id.genderImage;
      ImageView genderImage = rootView.findViewById(id);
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

      // Example: if only timeText is absent, five lookups succeed and the exception names
      // timeText.
      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws a ClassCastException otherwise.
      return new AdapterMyVisitorItemBinding((RelativeLayout) rootView, avatarImage, dateTitleText,
          genderImage, majorText, nameText, timeText);
    }
    // Only a break reaches here; the id's resource name identifies the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
