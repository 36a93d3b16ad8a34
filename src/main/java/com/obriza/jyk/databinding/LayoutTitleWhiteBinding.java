/*
 * Binds R.layout.layout_title_white, a RelativeLayout root holding three TextViews: tvBack,
 * tvRight and tvTitle. inflate creates the tree and bind resolves the views, with snake-case XML
 * IDs such as tv_back mapping to camelCase fields. A binding exists only once all three are found.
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

public final class LayoutTitleWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleWhiteBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBack,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated detached, with no parent, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleWhiteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Example: on a tree that has tv_back and tv_title but not tv_right, the second lookup breaks
    // with id = R.id.tv_right and tv_title is never checked. The exception then names tv_right.
    missingId: {
      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTitleWhiteBinding((RelativeLayout) rootView, tvBack, tvRight, tvTitle);
    }
    // getResourceName turns the int ID into its package:id/name string, so the message shows
    // tv_right rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
