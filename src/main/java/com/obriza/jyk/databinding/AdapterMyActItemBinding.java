/*
 * Wraps one list-item layout whose root is a RelativeLayout and hands out typed references to
 * eight child views: a rounded avatar, a state image and six text views. Callers either use
 * inflate, which builds the tree from R.layout.adapter_my_act_item and passes it to bind, or call
 * bind on a tree they already hold. bind looks up each child once and refuses to build an instance
 * if any is absent, so later code can read the public final fields without null checks or further
 * tree searches.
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

public final class AdapterMyActItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView friendCountText;

  @NonNull
  public final TextView joinCountText;

  @NonNull
  public final TextView maxCountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView placeText;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final TextView typeText;

  /**
   * Private, so instances come only from bind, after it has checked that every child was found.
   */
  private AdapterMyActItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView friendCountText,
      @NonNull TextView joinCountText, @NonNull TextView maxCountText,
      @NonNull TextView nameText, @NonNull TextView placeText, @NonNull ImageView stateImage,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.friendCountText = friendCountText;
    this.joinCountText = joinCountText;
    this.maxCountText = maxCountText;
    this.nameText = nameText;
    this.placeText = placeText;
    this.stateImage = stateImage;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyActItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyActItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and a given parent only supplies layout params
    // for the root. Attaching by hand below keeps the returned view the inflated root, because
    // inflating with attach set returns the parent instead, and bind needs the root.
    View root = inflater.inflate(R.layout.adapter_my_act_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException, so a parent
      // is required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyActItemBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept in "id".
    int id;
    // findViewById searches rootView and all its descendants, so a matching id anywhere in the
    // tree passes the check.
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.friendCountText;
      TextView friendCountText = rootView.findViewById(id);
      if (friendCountText == null) {
        break missingId;
      }

      id = R.id.joinCountText;
      TextView joinCountText = rootView.findViewById(id);
      if (joinCountText == null) {
        break missingId;
      }

      id = R.id.maxCountText;
      TextView maxCountText = rootView.findViewById(id);
      if (maxCountText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.placeText;
      TextView placeText = rootView.findViewById(id);
      if (placeText == null) {
        break missingId;
      }

      id = R.id.stateImage;
      ImageView stateImage = rootView.findViewById(id);
      if (stateImage == null) {
        break missingId;
      }

      // Example: if only typeText is absent, the seven earlier lookups succeed, id ends as
      // R.id.typeText and control falls through to the throw.
      id = R.id.typeText;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new AdapterMyActItemBinding((RelativeLayout) rootView, avatarImage, friendCountText,
          joinCountText, maxCountText, nameText, placeText, stateImage, typeText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
