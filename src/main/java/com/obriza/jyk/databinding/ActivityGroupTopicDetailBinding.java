/*
 * Wraps the activity_group_topic_detail layout and exposes its text views, avatar image, comment
 * container, recycler view, refresh layout and a nested title bar binding. The inflate overloads
 * feed the inflated root into bind, which looks up ten child IDs in a fixed order and throws
 * naming the first one missing. The instance is created only after every lookup and the
 * LinearLayout cast succeed, and its fields never change afterwards.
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
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityGroupTopicDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adminText;

  /**
   * Typed as RoundedImageView from the roundedimageview library, so the view under avatarImage
   * must be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  /**
   * Declared as LinearLayout despite its name, so callers can use it only as a container, not with
   * TextView methods.
   */
  @NonNull
  public final LinearLayout commentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A SmartRefreshLayout from the smartrefresh library, wrapping refresh behaviour around part of
   * the layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Nested binding for the included title bar, built from the view at titleLayout.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  @NonNull
  public final TextView topicContentText;

  @NonNull
  public final TextView topicTitleText;

  private ActivityGroupTopicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adminText, @NonNull RoundedImageView avatarImage,
      @NonNull LinearLayout commentText, @NonNull TextView dateText, @NonNull TextView nameText,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LayoutTitleWhiteBinding titleLayout, @NonNull TextView topicContentText,
      @NonNull TextView topicTitleText) {
    this.rootView = rootView;
    this.adminText = adminText;
    this.avatarImage = avatarImage;
    this.commentText = commentText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
    this.topicContentText = topicContentText;
    this.topicTitleText = topicTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches separately; when attachToParent is true, parent must
    // be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.activity_group_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupTopicDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.adminText;
      TextView adminText = rootView.findViewById(id);
      if (adminText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.commentText;
      LinearLayout commentText = rootView.findViewById(id);
      if (commentText == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is made before the last two lookups, so if topicContentText is then
      // missing, this binding is dropped and the error names topicContentText.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      id = R.id.topicContentText;
      TextView topicContentText = rootView.findViewById(id);
      if (topicContentText == null) {
        break missingId;
      }

      id = R.id.topicTitleText;
      TextView topicTitleText = rootView.findViewById(id);
      if (topicTitleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups have returned non-null views.
      return new ActivityGroupTopicDetailBinding((LinearLayout) rootView, adminText, avatarImage,
          commentText, dateText, nameText, recyclerView, refreshLayout, binding_titleLayout,
          topicContentText, topicTitleText);
    }
    // id holds the ID of the first failed lookup and is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
