/*
 * Wraps the activity_group_qrcode layout, whose one required child, a back image, bind looks up
 * before building the binding and reports by name when absent.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivityGroupQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the ID backImage; bind throws before construction if it is absent.
   */
  @NonNull
  public final ImageView backImage;

  private ActivityGroupQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage) {
    this.rootView = rootView;
    this.backImage = backImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; with attachToParent true, parent must not be null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_group_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupQrcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.backImage;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the supplied view is not a LinearLayout.
      return new ActivityGroupQrcodeBinding((LinearLayout) rootView, backImage);
    }
    // id still holds backImage's ID here, since it is the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
