/*
 * Gives typed access to the club list-item layout: a RelativeLayout root with a rounded avatar and
 * three text views. The inflate overloads create the tree from R.layout.adapter_my_club_item and
 * pass it to bind, which can also be used on its own for a tree inflated elsewhere. A binding
 * exists only once all four children have been found.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class AdapterMyClubItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView clubNameText;

  @NonNull
  public final TextView schoolNameText;

  @NonNull
  public final TextView stateText;

  /**
   * Reachable only from bind, so every field is set exactly once from an already checked view.
   */
  private AdapterMyClubItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView clubNameText,
      @NonNull TextView schoolNameText, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.clubNameText = clubNameText;
    this.schoolNameText = schoolNameText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind always gets the item root and never the
    // parent.
    View root = inflater.inflate(R.layout.adapter_my_club_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyClubItemBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept in "id".
    int id;
    // Lookups go in declaration order, and the first missing view ends the block early.
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.clubNameText;
      TextView clubNameText = rootView.findViewById(id);
      if (clubNameText == null) {
        break missingId;
      }

      id = R.id.schoolNameText;
      TextView schoolNameText = rootView.findViewById(id);
      if (schoolNameText == null) {
        break missingId;
      }

      // Example: with stateText absent, three lookups succeed, then the break leaves id as
      // R.id.stateText for the message.
      id = R.id.stateText;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root view is not a RelativeLayout.
      return new AdapterMyClubItemBinding((RelativeLayout) rootView, avatarImage, clubNameText,
          schoolNameText, stateText);
    }
    // Only reached by a break; the numeric id becomes its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
