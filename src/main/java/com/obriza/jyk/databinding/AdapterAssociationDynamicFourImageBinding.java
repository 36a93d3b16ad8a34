/*
 * Wraps the view tree inflated from R.layout.adapter_association_dynamic_four_image and holds
 * thirteen of its child views in public final fields: five RoundedImageView and eight TextView.
 * Both inflate overloads end in bind. bind is the only caller of the private constructor, so every
 * instance holds all thirteen views and none of them is null. A caller can inflate a new tree, or
 * pass an already inflated root to bind. getRoot returns the LinearLayout at the top of the tree
 * so it can be handed to a container.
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

/**
 * Holds no state beyond the views fixed at construction, so callers read the fields directly
 * instead of repeating findViewById lookups.
 */
public final class AdapterAssociationDynamicFourImageBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the given root to LinearLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView collectCountText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final RoundedImageView fourImageView;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView majorText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RoundedImageView oneImageView;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final RoundedImageView threeImageView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RoundedImageView twoImageView;

  /**
   * Private so that the only way to get an instance is through bind, which has already confirmed
   * that each argument was found.
   */
  private AdapterAssociationDynamicFourImageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView collectCountText,
      @NonNull TextView contentText, @NonNull RoundedImageView fourImageView,
      @NonNull TextView likeCountText, @NonNull TextView locationText,
      @NonNull TextView majorText, @NonNull TextView nameText, @NonNull RoundedImageView oneImageView,
      @NonNull TextView shareCountText, @NonNull RoundedImageView threeImageView,
      @NonNull TextView timeText, @NonNull RoundedImageView twoImageView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.collectCountText = collectCountText;
    this.contentText = contentText;
    this.fourImageView = fourImageView;
    this.likeCountText = likeCountText;
    this.locationText = locationText;
    this.majorText = majorText;
    this.nameText = nameText;
    this.oneImageView = oneImageView;
    this.shareCountText = shareCountText;
    this.threeImageView = threeImageView;
    this.timeText = timeText;
    this.twoImageView = twoImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the inflater has nothing to build the
   * root's layout params from, and nothing is attached.
   */
  @NonNull
  public static AdapterAssociationDynamicFourImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed so the inflater can build layout params for the root, but attachToRoot
   * stays false and attaching is done by the explicit addView instead; with attachToParent true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static AdapterAssociationDynamicFourImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_association_dynamic_four_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout lacking a required child throws only after its root
    // is already in the parent.
    return bind(root);
  }

  /**
   * Looks up the thirteen ids in a fixed alphabetical order and builds the binding only if every
   * one is found; e.g. if avatarImage is present but collectCountText is absent, id still holds
   * R.id.collectCountText when the block is left, and the exception names that id.
   */
  @NonNull
  public static AdapterAssociationDynamicFourImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.avatarImage;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id; assigning the result to a typed local is a checked cast, so a view of the wrong class
      // under this id throws ClassCastException here.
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

      id = R.id.fourImageView;
      RoundedImageView fourImageView = rootView.findViewById(id);
      if (fourImageView == null) {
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

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.oneImageView;
      RoundedImageView oneImageView = rootView.findViewById(id);
      if (oneImageView == null) {
        break missingId;
      }

      id = R.id.shareCountText;
      TextView shareCountText = rootView.findViewById(id);
      if (shareCountText == null) {
        break missingId;
      }

      id = R.id.threeImageView;
      RoundedImageView threeImageView = rootView.findViewById(id);
      if (threeImageView == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.twoImageView;
      RoundedImageView twoImageView = rootView.findViewById(id);
      if (twoImageView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the arguments follow the constructor's
      // parameter order, which matches the lookup order.
      return new AdapterAssociationDynamicFourImageBinding((LinearLayout) rootView, avatarImage,
          collectCountText, contentText, fourImageView, likeCountText, locationText, majorText,
          nameText, oneImageView, shareCountText, threeImageView, timeText, twoImageView);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so a missing
    // twoImageView produces a message ending in id/twoImageView instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
