/*
 * Wraps the activity_home_search layout, exposing a back image, cancel text, an input field, a
 * delete image, a plain line view, a tab layout and a view pager. The inflate overloads route the
 * inflated root into bind, which checks seven IDs in order and throws a NullPointerException
 * naming the first absent one. All found views go to the private constructor, so an instance
 * always holds non-null references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.obriza.jyk.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHomeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView cancelText;

  /**
   * An EditText, so the view under contentEdit must accept text input.
   */
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView deleteImage;

  /**
   * Kept as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Material TabLayout; the view pager below is a separate field, and nothing here links the two.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  private ActivityHomeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage, @NonNull TextView cancelText, @NonNull EditText contentEdit,
      @NonNull ImageView deleteImage, @NonNull View line, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.cancelText = cancelText;
    this.contentEdit = contentEdit;
    this.deleteImage = deleteImage;
    this.line = line;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; a null parent with attachToParent true throws
    // when addView is called.
    View root = inflater.inflate(R.layout.activity_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.backImage;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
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

      // Looked up as a plain View, so any view type under the line ID passes this check.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityHomeSearchBinding((LinearLayout) rootView, backImage, cancelText,
          contentEdit, deleteImage, line, tabLayout, viewpager);
    }
    // id still holds the ID that was not found, and getResourceName makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
