/*
 * Holds direct references to the views of the location search layout, so callers reach each child
 * without repeated lookups. Both inflate methods build the layout and end in bind, or bind can be
 * called on a root inflated elsewhere. bind resolves seven child views by id and then builds the
 * holder, whose fields never change after construction. If any child is absent, it throws and
 * names that id. getRoot hands the top-level LinearLayout to whoever displays it.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class FragmentLocationSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private FragmentLocationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage, @NonNull EditText contentEdit, @NonNull ImageView deleteImage,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchLayout,
      @NonNull TextView searchText, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.contentEdit = contentEdit;
    this.deleteImage = deleteImage;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_location_search, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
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

      id = R.id.searchText;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentLocationSearchBinding((LinearLayout) rootView, backImage, contentEdit,
          deleteImage, recyclerView, searchLayout, searchText, titleLayout);
    }
    // Turns the id left by the failed lookup into its full resource name. For example, if
    // searchText was missing, id still holds R.id.searchText, and the message ends with a name of
    // the form package:id/searchText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
