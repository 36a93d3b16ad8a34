/*
 * Holds typed references to the views of the activity_personal_page layout, so callers need no
 * lookups of their own. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds twenty-four child views by ID in a fixed order and stops at the first one that is
 * absent, throwing an exception that names its ID. Otherwise it passes all of them, with the root,
 * to the private constructor. The root must be a FrameLayout, and every field is final and set
 * once, so later changes to the tree are not picked up by an existing binding.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPersonalPageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below refers to a view found under the root by the R.id constant of the same
   * name; none can be null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout btnLayout;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final TextView focusCountText;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final TextView hasFollowText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView majorText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView notFollowText;

  /**
   * SmartRefreshLayout, ConsecutiveScrollerLayout, TabLayout and ConsecutiveViewPager are library
   * classes, so the layout must declare these exact classes or subclasses; otherwise assigning the
   * findViewById result throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final CircleImageView smallAvatarImage;

  @NonNull
  public final TextView smallNameText;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ConsecutiveViewPager viewPager;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the parameter order must match the argument order of the call in bind.
   */
  private ActivityPersonalPageBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull ImageView backImage,
      @NonNull ImageView backgroundImage, @NonNull FrameLayout btnLayout,
      @NonNull TextView chatText, @NonNull LinearLayout countLayout, @NonNull TextView editText,
      @NonNull TextView fansCountText, @NonNull TextView focusCountText,
      @NonNull ImageView genderImage, @NonNull TextView hasFollowText, @NonNull TextView labelText,
      @NonNull TextView majorText, @NonNull TextView nameText, @NonNull TextView notFollowText,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull TextView shareCountText, @NonNull CircleImageView smallAvatarImage,
      @NonNull TextView smallNameText, @NonNull TextView subjectText, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout titleLayout, @NonNull ConsecutiveViewPager viewPager) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.backImage = backImage;
    this.backgroundImage = backgroundImage;
    this.btnLayout = btnLayout;
    this.chatText = chatText;
    this.countLayout = countLayout;
    this.editText = editText;
    this.fansCountText = fansCountText;
    this.focusCountText = focusCountText;
    this.genderImage = genderImage;
    this.hasFollowText = hasFollowText;
    this.labelText = labelText;
    this.majorText = majorText;
    this.nameText = nameText;
    this.notFollowText = notFollowText;
    this.refreshLayout = refreshLayout;
    this.scrollerLayout = scrollerLayout;
    this.shareCountText = shareCountText;
    this.smallAvatarImage = smallAvatarImage;
    this.smallNameText = smallNameText;
    this.subjectText = subjectText;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the View declared by ViewBinding to FrameLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is built without a parent, so no
    // parent-supplied layout parameters are created and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root, and
    // false is always given here. A null parent is fine unless attachToParent is true, in which
    // case parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_personal_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before bind runs, so a layout missing a required ID still throws here,
    // leaving the root already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // error code. id always holds the constant of the lookup just attempted, so after a break it
    // names exactly the missing view.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in the
      // sequence is reported. For example, if chatText and tabLayout are both absent, avatarImage
      // through btnLayout are found, the chatText lookup returns null, and the exception names
      // chatText.
      id = R.id.avatarImage;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      FrameLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.chatText;
      TextView chatText = rootView.findViewById(id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.countLayout;
      LinearLayout countLayout = rootView.findViewById(id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.fansCountText;
      TextView fansCountText = rootView.findViewById(id);
      if (fansCountText == null) {
        break missingId;
      }

      id = R.id.focusCountText;
      TextView focusCountText = rootView.findViewById(id);
      if (focusCountText == null) {
        break missingId;
      }

      id = R.id.genderImage;
      ImageView genderImage = rootView.findViewById(id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.hasFollowText;
      TextView hasFollowText = rootView.findViewById(id);
      if (hasFollowText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.majorText;
      TextView majorText = rootView.findViewById(id);
      if (majorText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.notFollowText;
      TextView notFollowText = rootView.findViewById(id);
      if (notFollowText == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = rootView.findViewById(id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.shareCountText;
      TextView shareCountText = rootView.findViewById(id);
      if (shareCountText == null) {
        break missingId;
      }

      id = R.id.smallAvatarImage;
      CircleImageView smallAvatarImage = rootView.findViewById(id);
      if (smallAvatarImage == null) {
        break missingId;
      }

      id = R.id.smallNameText;
      TextView smallNameText = rootView.findViewById(id);
      if (smallNameText == null) {
        break missingId;
      }

      id = R.id.subjectText;
      TextView subjectText = rootView.findViewById(id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ConsecutiveViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast throws ClassCastException if
      // the view passed to bind is not a FrameLayout, even though every child was found.
      return new ActivityPersonalPageBinding((FrameLayout) rootView, avatarImage, backImage,
          backgroundImage, btnLayout, chatText, countLayout, editText, fansCountText,
          focusCountText, genderImage, hasFollowText, labelText, majorText, nameText, notFollowText,
          refreshLayout, scrollerLayout, shareCountText, smallAvatarImage, smallNameText,
          subjectText, tabLayout, titleLayout, viewPager);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, so
    // the message ends in, for example, id/chatText rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
