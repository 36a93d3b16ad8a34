/*
 * Caches the views of the message layout: three image views and a JYKConversationListLayout under
 * a LinearLayout root. inflate builds the layout and passes it to bind, or bind can be called on a
 * root inflated elsewhere. bind looks up the four children in order, stops at the first missing
 * one, and otherwise constructs the holder whose getRoot returns the root.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.obriza.jyk.ui.im.JYKConversationListLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final JYKConversationListLayout conversationLayout;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final ImageView searchImage;

  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookImage,
      @NonNull JYKConversationListLayout conversationLayout, @NonNull ImageView scanImage,
      @NonNull ImageView searchImage) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.conversationLayout = conversationLayout;
    this.scanImage = scanImage;
    this.searchImage = searchImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view has no parent-supplied layout params and is left for
    // the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. Attaching happens below when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bookImage;
      ImageView bookImage = rootView.findViewById(id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.conversationLayout;
      // findViewById is generic, so this assignment casts to the custom list layout. A view with
      // this id but another class throws ClassCastException.
      JYKConversationListLayout conversationLayout = rootView.findViewById(id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.scanImage;
      ImageView scanImage = rootView.findViewById(id);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.searchImage;
      ImageView searchImage = rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the inflated layout's top element to be one.
      return new FragmentMessageBinding((LinearLayout) rootView, bookImage, conversationLayout,
          scanImage, searchImage);
    }
    // For example, a layout without scanImage breaks out with id set to R.id.scanImage, so the
    // message names that entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
