/*
 * Wraps the adapter_location_item layout: a RelativeLayout root with three required children, two
 * text views and one image view. Both inflate overloads pass the root to bind. bind returns a
 * binding only when every child is found, and otherwise throws with the missing id's resource
 * name.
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

public final class AdapterLocationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView titleText;

  private AdapterLocationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressText, @NonNull ImageView checkImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.checkImage = checkImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below instead of by the inflater, so the view passed to bind is
    // always the inflated root.
    View root = inflater.inflate(R.layout.adapter_location_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLocationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Checks run addressText, then checkImage, then titleText. With both addressText and titleText
    // absent, the reported id is addressText, because the block exits at the first null.
    missingId: {
      id = R.id.addressText;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.checkImage;
      ImageView checkImage = rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The RelativeLayout cast waits until all three lookups pass. Any other root type throws
      // ClassCastException.
      return new AdapterLocationItemBinding((RelativeLayout) rootView, addressText, checkImage,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
