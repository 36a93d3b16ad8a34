/*
 * Wraps the views of the activity_account_safe layout: three text views and a title bar, which is
 * itself wrapped in a LayoutTitleWhiteBinding. The inflate overloads create the tree and hand it
 * to bind. bind checks each required id in declaration order and either builds an instance or
 * throws a NullPointerException naming the first absent id. getRoot returns the top LinearLayout
 * for use as a screen's content view.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logoutAccountItem;

  @NonNull
  public final TextView modifyPwdItem;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityAccountSafeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView logoutAccountItem, @NonNull TextView modifyPwdItem,
      @NonNull TextView phoneText, @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.logoutAccountItem = logoutAccountItem;
    this.modifyPwdItem = modifyPwdItem;
    this.phoneText = phoneText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are resolved against it. Attaching is done
    // afterwards by hand, so that inflate hands back the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.logoutAccountItem;
      // Assigning the result to a TextView casts it; a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      TextView logoutAccountItem = rootView.findViewById(id);
      if (logoutAccountItem == null) {
        break missingId;
      }

      id = R.id.modifyPwdItem;
      TextView modifyPwdItem = rootView.findViewById(id);
      if (modifyPwdItem == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // Fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityAccountSafeBinding((LinearLayout) rootView, logoutAccountItem,
          modifyPwdItem, phoneText, binding_titleLayout);
    }
    // Example: if logoutAccountItem and modifyPwdItem exist but phoneText does not, the loop
    // leaves at phoneText and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
