/*
 * Wraps the view tree inflated from R.layout.adapter_association_dynamic_image and holds ten of
 * its child views in public final fields: one RoundedImageView, one RecyclerView and eight
 * TextView. Each inflate overload delegates to bind. bind checks every required id and is the only
 * caller of the private constructor, so no field of a built instance is null. getRoot returns the
 * LinearLayout root.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

/**
 * The binding only locates views; it configures none of them, including the RecyclerView.
 */
public final class AdapterAssociationDynamicImageBinding implements ViewBinding {
  /**
   * bind casts the root it is given to this type, so the layout's top element has to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView collectCountText;

  @NonNull
  public final TextView contentText;

  /**
   * Typed as RecyclerView, so the view under R.id.imageRV must be a RecyclerView or a subclass, or
   * bind fails with a ClassCastException.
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
  public final TextView nameText;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final TextView timeText;

  /**
   * Only bind calls this, after all ten lookups have returned non-null views.
   */
  private AdapterAssociationDynamicImageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView collectCountText,
      @NonNull TextView contentText, @NonNull RecyclerView imageRV, @NonNull TextView likeCountText,
      @NonNull TextView locationText, @NonNull TextView majorText, @NonNull TextView nameText,
      @NonNull TextView shareCountText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.collectCountText = collectCountText;
    this.contentText = contentText;
    this.imageRV = imageRV;
    this.likeCountText = likeCountText;
    this.locationText = locationText;
    this.majorText = majorText;
    this.nameText = nameText;
    this.shareCountText = shareCountText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and does not attach, so the root's layout params are not generated
   * from any container.
   */
  @NonNull
  public static AdapterAssociationDynamicImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; inflate
   * itself always passes false so that the view is attached at most once.
   */
  @NonNull
  public static AdapterAssociationDynamicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_association_dynamic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups run in alphabetical id order. If imageRV is the first id not found, the block is
   * left with id equal to R.id.imageRV, and the views found before it are discarded.
   */
  @NonNull
  public static AdapterAssociationDynamicImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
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

      id = R.id.imageRV;
      // Checked cast through the generic findViewById; a null result means no view in the tree,
      // rootView included, carries this id.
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

      return new AdapterAssociationDynamicImageBinding((LinearLayout) rootView, avatarImage,
          collectCountText, contentText, imageRV, likeCountText, locationText, majorText, nameText,
          shareCountText, timeText);
    }
    // Reached only by a break, so id always holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
