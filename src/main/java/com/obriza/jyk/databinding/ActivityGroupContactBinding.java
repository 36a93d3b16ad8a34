/*
 * Wraps the activity_group_contact layout and exposes its index bar, recycler view, side bar and
 * included white title bar as typed fields. Both inflate overloads end in bind, which looks up
 * each required child by ID and throws on the first one it cannot find. An instance is built only
 * after every lookup and the root cast succeed.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.obriza.jyk.ui.im.group.contact.IndexBar;
import com.obriza.jyk.ui.im.group.contact.SideBar;

public final class ActivityGroupContactBinding implements ViewBinding {
  /**
   * The root view that getRoot returns; bind casts the given view to RelativeLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView rlRecycleView;

  @NonNull
  public final SideBar sideBar;

  /**
   * Nested binding for the included title view, made by handing that view to
   * LayoutTitleWhiteBinding.bind.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityGroupContactBinding(@NonNull RelativeLayout rootView,
      @NonNull IndexBar indexBar, @NonNull RecyclerView rlRecycleView,
      @NonNull SideBar sideBar, @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.rlRecycleView = rlRecycleView;
    this.sideBar = sideBar;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below; passing parent still lets the inflater
    // build matching layout params. With attachToParent true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_group_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupContactBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.index_bar;
      IndexBar indexBar = rootView.findViewById(id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.rl_recycle_view;
      RecyclerView rlRecycleView = rootView.findViewById(id);
      if (rlRecycleView == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      return new ActivityGroupContactBinding((RelativeLayout) rootView, indexBar, rlRecycleView,
          sideBar, binding_titleLayout);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
