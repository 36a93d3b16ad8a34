/*
 * Binds the activity_ground_member_list layout to typed fields for a back image, a search-style
 * edit field, a delete image and a RecyclerView of members. The inflate overloads pass the
 * inflated root to bind, which looks up the four views in order and throws, naming the first
 * absent id. There is no nested title binding in this layout.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivityGroundMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView deleteImage;

  /**
   * A RecyclerView reference only; its adapter and layout manager are set elsewhere, not here.
   */
  @NonNull
  public final RecyclerView memberRV;

  private ActivityGroundMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage, @NonNull EditText contentEdit,
      @NonNull ImageView deleteImage, @NonNull RecyclerView memberRV) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.contentEdit = contentEdit;
    this.deleteImage = deleteImage;
    this.memberRV = memberRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroundMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroundMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater pick matching layout params, and attaching stays
    // manual; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_ground_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroundMemberListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run backImage, contentEdit, deleteImage and then memberRV, and stop at the first
    // null.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.memberRV;
      RecyclerView memberRV = rootView.findViewById(id);
      if (memberRV == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityGroundMemberListBinding((LinearLayout) rootView, backImage, contentEdit,
          deleteImage, memberRV);
    }
    // If memberRV alone is absent, id still holds R.id.memberRV, and the message ends in a name of
    // the form package:id/memberRV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
