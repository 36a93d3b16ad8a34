/*
 * Wraps the activity_group_detail layout and exposes ten of its child views, layouts, text views
 * and a member recycler view, as public final fields. inflate always goes through bind, which
 * finds each view by ID in a fixed order and throws a NullPointerException naming the first ID
 * that is absent. Because the fields are final and only the private constructor sets them, the
 * references never change after bind returns.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivityGroupDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to LinearLayout, so another root type fails
   * with ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actLayout;

  @NonNull
  public final LinearLayout adminLayout;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView groupName;

  /**
   * The only list view in this layout, found under the ID memberRV.
   */
  @NonNull
  public final RecyclerView memberRV;

  @NonNull
  public final TextView moreMemberText;

  @NonNull
  public final TextView noticeContentText;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final LinearLayout topicLayout;

  /**
   * Held under the camel-case name tvBack although its view ID is tv_back.
   */
  @NonNull
  public final TextView tvBack;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityGroupDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actLayout, @NonNull LinearLayout adminLayout,
      @NonNull TextView clearText, @NonNull TextView groupName, @NonNull RecyclerView memberRV,
      @NonNull TextView moreMemberText, @NonNull TextView noticeContentText,
      @NonNull LinearLayout noticeLayout, @NonNull LinearLayout topicLayout,
      @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.actLayout = actLayout;
    this.adminLayout = adminLayout;
    this.clearText = clearText;
    this.groupName = groupName;
    this.memberRV = memberRV;
    this.moreMemberText = moreMemberText;
    this.noticeContentText = noticeContentText;
    this.noticeLayout = noticeLayout;
    this.topicLayout = topicLayout;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and carries no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done separately so bind always sees the layout root
    // rather than the parent. When attachToParent is true, parent must not be null, since addView
    // is then called on it.
    View root = inflater.inflate(R.layout.activity_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.actLayout;
      LinearLayout actLayout = rootView.findViewById(id);
      if (actLayout == null) {
        break missingId;
      }

      id = R.id.adminLayout;
      LinearLayout adminLayout = rootView.findViewById(id);
      if (adminLayout == null) {
        break missingId;
      }

      id = R.id.clearText;
      TextView clearText = rootView.findViewById(id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.memberRV;
      RecyclerView memberRV = rootView.findViewById(id);
      if (memberRV == null) {
        break missingId;
      }

      id = R.id.moreMemberText;
      TextView moreMemberText = rootView.findViewById(id);
      if (moreMemberText == null) {
        break missingId;
      }

      id = R.id.noticeContentText;
      TextView noticeContentText = rootView.findViewById(id);
      if (noticeContentText == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      LinearLayout noticeLayout = rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.topicLayout;
      LinearLayout topicLayout = rootView.findViewById(id);
      if (topicLayout == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null views.
      return new ActivityGroupDetailBinding((LinearLayout) rootView, actLayout, adminLayout,
          clearText, groupName, memberRV, moreMemberText, noticeContentText, noticeLayout,
          topicLayout, tvBack);
    }
    // The message is built from id, which still holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
