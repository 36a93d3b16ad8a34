/*
 * Gives typed access to the activity_setting layout: five ItemView rows, a logout TextView and a
 * title bar held as a nested LayoutTitleWhiteBinding. inflate builds the tree and calls bind on
 * its root. bind resolves seven ids in the order the fields are declared, and throws
 * NullPointerException naming the first id that yields no view. The fields are final and set once
 * in the private constructor, so the references stay fixed for the binding's life.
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
import com.obriza.jyk.view.ItemView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemView itemAbout;

  @NonNull
  public final ItemView itemAccountSafe;

  @NonNull
  public final ItemView itemCache;

  @NonNull
  public final ItemView itemShare;

  @NonNull
  public final ItemView itemSuggest;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ItemView itemAbout,
      @NonNull ItemView itemAccountSafe, @NonNull ItemView itemCache, @NonNull ItemView itemShare,
      @NonNull ItemView itemSuggest, @NonNull TextView logoutText,
      @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.itemAbout = itemAbout;
    this.itemAccountSafe = itemAccountSafe;
    this.itemCache = itemCache;
    this.itemShare = itemShare;
    this.itemSuggest = itemSuggest;
    this.logoutText = logoutText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater because attaching there would make the return value the
    // parent, not the setting layout root. With attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_about;
      // findViewById casts to the declared type, so a view with this id that is not an ItemView
      // throws ClassCastException rather than being reported as missing.
      ItemView itemAbout = rootView.findViewById(id);
      if (itemAbout == null) {
        break missingId;
      }

      id = R.id.item_account_safe;
      ItemView itemAccountSafe = rootView.findViewById(id);
      if (itemAccountSafe == null) {
        break missingId;
      }

      id = R.id.item_cache;
      ItemView itemCache = rootView.findViewById(id);
      if (itemCache == null) {
        break missingId;
      }

      id = R.id.item_share;
      ItemView itemShare = rootView.findViewById(id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.item_suggest;
      ItemView itemSuggest = rootView.findViewById(id);
      if (itemSuggest == null) {
        break missingId;
      }

      id = R.id.logoutText;
      TextView logoutText = rootView.findViewById(id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is built last, after all six direct views have been found.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // The root must be a LinearLayout; any other top-level type throws ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, itemAbout, itemAccountSafe,
          itemCache, itemShare, itemSuggest, logoutText, binding_titleLayout);
    }
    // Only a break reaches here, so id is the first failed lookup. For example, with item_cache
    // and logoutText both absent, the message names item_cache, because it is checked third and
    // logoutText sixth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
