/*
 * Binds the home screen layout to typed fields so callers never look views up by id. Both inflate
 * overloads inflate R.layout.fragment_home without attaching it, add it to the parent only when
 * asked, and then pass the root to bind. bind looks up eight views by id in a fixed order; if all
 * are present it casts the root to LinearLayout and builds the binding, and otherwise the first
 * missing id ends the lookup and is reported in a NullPointerException. The private constructor
 * sets every field exactly once, and nothing changes them afterwards.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obriza.jyk.R;

import github.xuqk.kdtablayout.KDTabLayout;

/**
 * Typed view holder for R.layout.fragment_home: the header (scan, city, search, filter, add), both
 * tab strips and the page ViewPager, all non-null after bind.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView filterButton;

  /**
   * Two tab strip types sit side by side: this one from the kdtablayout library, and the Material
   * TabLayout in tabLayout.
   */
  @NonNull
  public final KDTabLayout myTabLayout;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView addImage,
      @NonNull TextView cityText, @NonNull TextView filterButton,
      @NonNull KDTabLayout myTabLayout, @NonNull ImageView scanImage,
      @NonNull TextView searchText, @NonNull TabLayout tabLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.cityText = cityText;
    this.filterButton = filterButton;
    this.myTabLayout = myTabLayout;
    this.scanImage = scanImage;
    this.searchText = searchText;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout_ attributes of the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its LayoutParams, while attaching stays under the
    // check below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Because the views are checked in this order, a layout lacking both cityText and viewpager is
    // reported as missing cityText.
    missingId: {
      // The id is assigned before each lookup so that, after a break, it still holds the id that
      // just failed.
      id = R.id.addImage;
      ImageView addImage = rootView.findViewById(id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.cityText;
      TextView cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.filterButton;
      TextView filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.myTabLayout;
      KDTabLayout myTabLayout = rootView.findViewById(id);
      if (myTabLayout == null) {
        break missingId;
      }

      id = R.id.scanImage;
      ImageView scanImage = rootView.findViewById(id);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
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

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, addImage, cityText, filterButton,
          myTabLayout, scanImage, searchText, tabLayout, viewpager);
    }
    // getResourceName returns the "package:type/entry" form, which makes the message readable
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
