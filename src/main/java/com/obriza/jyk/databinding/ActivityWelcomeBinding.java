/*
 * Binds the activity_welcome layout: two TextViews and a BannerViewPager from the bannerview
 * library, under a RelativeLayout root. inflate builds the tree and hands its root to bind. bind
 * checks btn_start, tv_describe and viewpager in turn, and throws NullPointerException naming the
 * first id that finds no view.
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
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the view found under btn_start may be a TextView or any subclass of it.
   */
  @NonNull
  public final TextView btnStart;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final BannerViewPager viewpager;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnStart,
      @NonNull TextView tvDescribe, @NonNull BannerViewPager viewpager) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.tvDescribe = tvDescribe;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the welcome root. addView attaches it when asked,
    // and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_start;
      TextView btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The lookup casts to BannerViewPager, so a view of another class under this id throws
      // ClassCastException.
      BannerViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for the cast to succeed.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, btnStart, tvDescribe, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
