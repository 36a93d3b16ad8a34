/*
 * Binds the activity_my_qrcode layout, whose root is a FrameLayout, to typed fields for a circular
 * avatar, three image views and two text views. inflate creates the view tree and hands it to
 * bind, which looks up the six children by id and builds the instance only when all of them are
 * found. Otherwise it throws, naming the first id that is missing.
 */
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMyQrcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the hdodenhof CircleImageView, so the view under this id must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final TextView majorText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView qrcodeImage;

  private ActivityMyQrcodeBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull ImageView backImage,
      @NonNull ImageView genderImage, @NonNull TextView majorText, @NonNull TextView nameText,
      @NonNull ImageView qrcodeImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.backImage = backImage;
    this.genderImage = genderImage;
    this.majorText = majorText;
    this.nameText = nameText;
    this.qrcodeImage = qrcodeImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached for the caller to place.
   */
  @NonNull
  public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only sizes the root with the parent's layout
    // parameters; adding it happens on the next line, and only when asked.
    View root = inflater.inflate(R.layout.activity_my_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyQrcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Lookups run as avatarImage, backImage, genderImage, majorText, nameText, qrcodeImage; with
    // both genderImage and qrcodeImage absent, for example, the error reports genderImage.
    missingId: {
      id = R.id.avatarImage;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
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

      id = R.id.qrcodeImage;
      ImageView qrcodeImage = rootView.findViewById(id);
      if (qrcodeImage == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ActivityMyQrcodeBinding((FrameLayout) rootView, avatarImage, backImage,
          genderImage, majorText, nameText, qrcodeImage);
    }
    // Converts the id into its package:id/entry name so the message names a view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
