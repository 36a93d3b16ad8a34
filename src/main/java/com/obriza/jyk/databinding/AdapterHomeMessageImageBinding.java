/*
 * Gives typed, non-null access to the views of the adapter_home_message_image layout, where a
 * RecyclerView takes the place of fixed image views. Either inflate overload creates the tree and
 * passes its root to bind. bind locates all twelve required ids and hands them to the private
 * constructor, and getRoot returns the root. The references are final, and a layout without any of
 * the ids makes bind throw rather than return a partial binding.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class AdapterHomeMessageImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView collectCountText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView genderImage;

  /**
   * Only stored here; nothing in this class sets an adapter or layout manager on this
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView imageRV;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView majorText;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final TextView timeText;

  /**
   * Reached only from bind, after every view has passed its null check. Argument order in bind
   * must match this parameter list, since same-typed parameters can be swapped without a compile
   * error.
   */
  private AdapterHomeMessageImageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView collectCountText,
      @NonNull TextView contentText, @NonNull ImageView genderImage, @NonNull RecyclerView imageRV,
      @NonNull TextView likeCountText, @NonNull TextView locationText,
      @NonNull TextView majorText, @NonNull ImageView moreImage, @NonNull TextView nameText,
      @NonNull TextView shareCountText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.collectCountText = collectCountText;
    this.contentText = contentText;
    this.genderImage = genderImage;
    this.imageRV = imageRV;
    this.likeCountText = likeCountText;
    this.locationText = locationText;
    this.majorText = majorText;
    this.moreImage = moreImage;
    this.nameText = nameText;
    this.shareCountText = shareCountText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the binding always wraps the layout root, then attaches by
   * addView only if requested; parent still shapes layout parameters. attachToParent true with a
   * null parent throws NullPointerException.
   */
  @NonNull
  public static AdapterHomeMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_message_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so if a view is missing, the root remains in parent when bind throws.
    return bind(root);
  }

  /**
   * Lookups search rootView and its descendants, in the order below. If imageRV and timeText are
   * both absent, imageRV is named, since it is checked first.
   */
  @NonNull
  public static AdapterHomeMessageImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.collectCountText;
      TextView collectCountText = rootView.findViewById(id);
      if (collectCountText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.genderImage;
      ImageView genderImage = rootView.findViewById(id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.imageRV;
      RecyclerView imageRV = rootView.findViewById(id);
      if (imageRV == null) {
        break missingId;
      }

      id = R.id.likeCountText;
      TextView likeCountText = rootView.findViewById(id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.majorText;
      TextView majorText = rootView.findViewById(id);
      if (majorText == null) {
        break missingId;
      }

      id = R.id.moreImage;
      ImageView moreImage = rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.shareCountText;
      TextView shareCountText = rootView.findViewById(id);
      if (shareCountText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only here, after all lookups; another root type throws
      // ClassCastException.
      return new AdapterHomeMessageImageBinding((LinearLayout) rootView, avatarImage,
          collectCountText, contentText, genderImage, imageRV, likeCountText, locationText,
          majorText, moreImage, nameText, shareCountText, timeText);
    }
    // The name comes back as package:type/entry, e.g. ending ":id/imageRV". An id missing from
    // these resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
