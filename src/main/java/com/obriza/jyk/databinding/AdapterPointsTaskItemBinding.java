/*
 * Binds the adapter_points_task_item layout to its RelativeLayout root and five child views, four
 * text views and one RoundedImageView. The inflate overloads feed the inflated root to bind. bind
 * checks each id in turn and builds the object only once all five are present.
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
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class AdapterPointsTaskItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descText;

  /**
   * Typed as TextView, so the view with this id must be a TextView or a subclass. Otherwise bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final TextView handleTaskBtn;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final RoundedImageView taskImage;

  /**
   * Only bind calls this constructor, after each argument was checked for null.
   */
  private AdapterPointsTaskItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descText, @NonNull TextView handleTaskBtn, @NonNull TextView nameText,
      @NonNull TextView pointsText, @NonNull RoundedImageView taskImage) {
    this.rootView = rootView;
    this.descText = descText;
    this.handleTaskBtn = handleTaskBtn;
    this.nameText = nameText;
    this.pointsText = pointsText;
    this.taskImage = taskImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPointsTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPointsTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attachToRoot false leaves attaching to the addView below.
    View root = inflater.inflate(R.layout.adapter_points_task_item, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPointsTaskItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // The lookups run in the order the fields are declared. The first null breaks out with id
    // still set to that child.
    missingId: {
      id = R.id.descText;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.handleTaskBtn;
      TextView handleTaskBtn = rootView.findViewById(id);
      if (handleTaskBtn == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.pointsText;
      TextView pointsText = rootView.findViewById(id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.taskImage;
      RoundedImageView taskImage = rootView.findViewById(id);
      if (taskImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout once all five lookups succeed.
      return new AdapterPointsTaskItemBinding((RelativeLayout) rootView, descText, handleTaskBtn,
          nameText, pointsText, taskImage);
    }
    // Example: if taskImage is missing, the four text views pass and R.id.taskImage is named in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
