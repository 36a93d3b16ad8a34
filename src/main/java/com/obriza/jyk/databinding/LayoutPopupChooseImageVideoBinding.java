/*
 * Maps the layout_popup_choose_image_video layout onto typed fields: three TextViews, a plain View
 * named line, and the LinearLayout root. bind is the single place that resolves them, in the order
 * cancelText, line, pictureText, videoText. Both inflate overloads end there, and the private
 * constructor only stores what bind found.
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

public final class LayoutPopupChooseImageVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View line;

  @NonNull
  public final TextView pictureText;

  @NonNull
  public final TextView videoText;

  private LayoutPopupChooseImageVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull View line, @NonNull TextView pictureText,
      @NonNull TextView videoText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.line = line;
    this.pictureText = pictureText;
    this.videoText = videoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupChooseImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, returning a root that belongs to no view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupChooseImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_choose_image_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupChooseImageVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancelText;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.line;
      // line is requested as a plain View, so any view class with this id satisfies the lookup.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pictureText;
      TextView pictureText = rootView.findViewById(id);
      if (pictureText == null) {
        break missingId;
      }

      id = R.id.videoText;
      TextView videoText = rootView.findViewById(id);
      if (videoText == null) {
        // A missing videoText is detected only after the other three were found, because the
        // checks run strictly in sequence.
        break missingId;
      }

      return new LayoutPopupChooseImageVideoBinding((LinearLayout) rootView, cancelText, line,
          pictureText, videoText);
    }
    // getResourceName gives the id's full resource name, for example one ending in id/videoText,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
