/*
 * Gives typed access to the place search layout: a cancel text, an input field with a delete icon,
 * a result RecyclerView and a search row, all under a LinearLayout root. inflate creates the
 * layout and always finishes through bind, which can also take a root inflated elsewhere. bind
 * looks up the five children in a fixed order, stops at the first absent one and throws naming it,
 * and otherwise builds the holder whose getRoot returns the root.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class FragmentPlaceSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Private, so every instance is built by bind after all five lookups have succeeded.
   */
  private FragmentPlaceSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull EditText contentEdit, @NonNull ImageView deleteImage,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.contentEdit = contentEdit;
    this.deleteImage = deleteImage;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done solely by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_place_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cancelText;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      // Typed as EditText, so the element with this id must be an EditText or a subclass, or the
      // assignment throws ClassCastException.
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout as the layout's top element. Arguments follow the
      // constructor's parameter order.
      return new FragmentPlaceSearchBinding((LinearLayout) rootView, cancelText, contentEdit,
          deleteImage, recyclerView, searchLayout);
    }
    // For example, if only deleteImage is missing, the first two lookups succeed and id holds
    // R.id.deleteImage when the block is left. The message then names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
