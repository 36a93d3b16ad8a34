/*
 * Gives typed access to the nine named children of the adapter_contact_item layout, including the
 * name row container and the texts for info, level, major and follow state. A caller inflates
 * through either inflate overload or binds an existing tree, and both paths go through bind, which
 * checks each id in turn before building the object. The root view is kept private and is returned
 * by getRoot as a RelativeLayout, so callers get the root without a cast.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class AdapterContactItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final TextView hasFollowText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView majorText;

  /**
   * nameLayout is a LinearLayout found by id just like the text views, so code that changes the
   * name row can reach the container itself and not only its text views.
   */
  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView notFollowText;

  private AdapterContactItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull ImageView genderImage,
      @NonNull TextView hasFollowText, @NonNull TextView infoText, @NonNull TextView levelText,
      @NonNull TextView majorText, @NonNull LinearLayout nameLayout, @NonNull TextView nameText,
      @NonNull TextView notFollowText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.genderImage = genderImage;
    this.hasFollowText = hasFollowText;
    this.infoText = infoText;
    this.levelText = levelText;
    this.majorText = majorText;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.notFollowText = notFollowText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_contact_item, parent, false);
    if (attachToParent) {
      // Inflating with attach set to false and attaching only afterwards keeps the inflater's
      // return value the inflated root rather than the parent; a true flag with a null parent
      // fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterContactItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.genderImage;
      ImageView genderImage = rootView.findViewById(id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.hasFollowText;
      TextView hasFollowText = rootView.findViewById(id);
      if (hasFollowText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.majorText;
      TextView majorText = rootView.findViewById(id);
      if (majorText == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.notFollowText;
      TextView notFollowText = rootView.findViewById(id);
      if (notFollowText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires a RelativeLayout root.
      return new AdapterContactItemBinding((RelativeLayout) rootView, avatarImage, genderImage,
          hasFollowText, infoText, levelText, majorText, nameLayout, nameText, notFollowText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // levelText reports the levelText id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
