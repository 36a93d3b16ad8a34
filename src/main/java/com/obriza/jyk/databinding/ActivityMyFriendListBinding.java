package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.obriza.jyk.ui.im.group.contact.IndexBar;
import com.obriza.jyk.ui.im.group.contact.SideBar;

public final class ActivityMyFriendListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addText;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView rlRecycleView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvBack;

  private ActivityMyFriendListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addText,
      @NonNull IndexBar indexBar, @NonNull RecyclerView rlRecycleView, @NonNull SideBar sideBar,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.addText = addText;
    this.indexBar = indexBar;
    this.rlRecycleView = rlRecycleView;
    this.sideBar = sideBar;
    this.titleLayout = titleLayout;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFriendListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Fields use camelCase forms of the ids, so index_bar becomes indexBar, rl_recycle_view
      // becomes rlRecycleView, and tv_back becomes tvBack; renaming an id in the layout changes
      // the field name as well.
      id = R.id.addText;
      ImageView addText = rootView.findViewById(id);
      if (addText == null) {
        break missingId;
      }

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
      // findViewById searches the root and all its descendants, so addText and tvBack are found
      // even though they may sit inside this title layout rather than directly under the root.
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; a layout whose top element is another type fails
      // here with ClassCastException, after all six lookups have passed.
      return new ActivityMyFriendListBinding((RelativeLayout) rootView, addText, indexBar,
          rlRecycleView, sideBar, titleLayout, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
