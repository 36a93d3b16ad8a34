/*
 * Gives typed access to the activity_publish_group_topic layout: a LinearLayout root, an EditText,
 * a TextView, and an included title area wrapped in a LayoutTitleWhiteBinding. inflate builds the
 * tree, and bind looks the three children up by ID in that order. bind throws on the first one
 * missing and otherwise constructs the binding.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivityPublishGroupTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  private ActivityPublishGroupTopicBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contentEdit, @NonNull TextView countText,
      @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.countText = countText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishGroupTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishGroupTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout parameters; the root is added to the parent
    // afterwards when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_publish_group_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishGroupTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contentEdit;
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // If contentEdit and countText were found but this lookup fails, id is still
      // R.id.titleLayout and the exception names titleLayout.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // The cast requires the bound root to be a LinearLayout; otherwise ClassCastException is
      // thrown after all lookups have passed.
      return new ActivityPublishGroupTopicBinding((LinearLayout) rootView, contentEdit, countText,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
