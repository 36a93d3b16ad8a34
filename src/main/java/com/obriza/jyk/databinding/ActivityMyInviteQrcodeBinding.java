package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivityMyInviteQrcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView inviteCodeText;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final TextView titleText;

  private ActivityMyInviteQrcodeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImage, @NonNull TextView countText, @NonNull TextView inviteCodeText,
      @NonNull ImageView qrcodeImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.countText = countText;
    this.inviteCodeText = inviteCodeText;
    this.qrcodeImage = qrcodeImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInviteQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInviteQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the FrameLayout itself, which bind later
    // casts; if true were passed here, the returned view would be the parent instead.
    View root = inflater.inflate(R.layout.activity_my_invite_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInviteQrcodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backImage;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.inviteCodeText;
      TextView inviteCodeText = rootView.findViewById(id);
      if (inviteCodeText == null) {
        break missingId;
      }

      id = R.id.qrcodeImage;
      ImageView qrcodeImage = rootView.findViewById(id);
      if (qrcodeImage == null) {
        break missingId;
      }

      // This is the last lookup, so if titleText alone is absent, every earlier view has already
      // been found and the message names only titleText.
      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityMyInviteQrcodeBinding((FrameLayout) rootView, backImage, countText,
          inviteCodeText, qrcodeImage, titleText);
    }
    // This line is reached only through a break, so id is the lookup that failed; the
    // package-qualified resource name makes the missing view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
