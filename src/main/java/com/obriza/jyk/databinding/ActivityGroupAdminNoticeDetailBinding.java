/*
 * Binds the activity_group_admin_notice_detail layout to typed fields. These cover the notice
 * title and content, the poster's avatar, name and admin label, a date, a TabLayout with a
 * ViewPager, and a title section that has its own binding. Both inflate overloads end in bind,
 * which checks the views in a fixed order and throws, naming the first id it cannot find. The
 * title view is wrapped in its nested binding during the checks, before viewPager is looked up.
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
import androidx.viewpager.widget.ViewPager;

import com.obriza.jyk.R;
import com.google.android.material.tabs.TabLayout;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class ActivityGroupAdminNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adminText;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noticeContentText;

  @NonNull
  public final TextView noticeTitleText;

  /**
   * The TabLayout and ViewPager are kept as plain references; linking the tabs to the pages is not
   * done in this class.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only way in is bind, which passes non-null views in this parameter order.
   */
  private ActivityGroupAdminNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adminText, @NonNull RoundedImageView avatarImage,
      @NonNull TextView dateText, @NonNull TextView nameText, @NonNull TextView noticeContentText,
      @NonNull TextView noticeTitleText, @NonNull TabLayout tabLayout,
      @NonNull LayoutTitleWhiteBinding titleLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adminText = adminText;
    this.avatarImage = avatarImage;
    this.dateText = dateText;
    this.nameText = nameText;
    this.noticeContentText = noticeContentText;
    this.noticeTitleText = noticeTitleText;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAdminNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root's layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAdminNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is manual, and attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_group_admin_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAdminNoticeDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on exit from the block it names the first view that
    // was not found.
    missingId: {
      id = R.id.adminText;
      TextView adminText = rootView.findViewById(id);
      if (adminText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      // RoundedImageView comes from an external library; the lookup relies only on its id and its
      // type.
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.noticeContentText;
      TextView noticeContentText = rootView.findViewById(id);
      if (noticeContentText == null) {
        break missingId;
      }

      id = R.id.noticeTitleText;
      TextView noticeTitleText = rootView.findViewById(id);
      if (noticeTitleText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title binding is built here, before viewPager is checked, so a missing viewPager
      // throws after this nested binding has already been made.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // viewPager is checked last, so a layout missing both titleLayout and viewPager reports
      // titleLayout.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityGroupAdminNoticeDetailBinding((LinearLayout) rootView, adminText,
          avatarImage, dateText, nameText, noticeContentText, noticeTitleText, tabLayout,
          binding_titleLayout, viewPager);
    }
    // getResourceName turns the stored id into a name of the form package:id/viewPager when
    // viewPager is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
