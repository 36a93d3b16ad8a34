/*
 * Binds the activity_debug layout: text views for push, host, device, location and user details,
 * two buttons and a title section. Either inflate overload inflates the layout and calls bind.
 * bind checks each required id in order and wraps the title view in a LayoutTitleWhiteBinding. If
 * all ids are found, it passes everything to the private constructor; otherwise it throws, naming
 * the first missing id.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView JPushText;

  @NonNull
  public final Button activityButton;

  @NonNull
  public final TextView currentHostText;

  @NonNull
  public final TextView deviceInfoText;

  /**
   * Built from R.id.layout_title, not R.id.titleLayout as in the other bindings of this package.
   */
  @NonNull
  public final LayoutTitleWhiteBinding layoutTitle;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView userText;

  @NonNull
  public final Button welcomeButton;

  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull TextView JPushText,
      @NonNull Button activityButton, @NonNull TextView currentHostText,
      @NonNull TextView deviceInfoText, @NonNull LayoutTitleWhiteBinding layoutTitle,
      @NonNull TextView locationText, @NonNull TextView userText, @NonNull Button welcomeButton) {
    this.rootView = rootView;
    this.JPushText = JPushText;
    this.activityButton = activityButton;
    this.currentHostText = currentHostText;
    this.deviceInfoText = deviceInfoText;
    this.layoutTitle = layoutTitle;
    this.locationText = locationText;
    this.userText = userText;
    this.welcomeButton = welcomeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only. Attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The first id missing in this order is reported. If both JPushText and userText are absent,
      // the message names JPushText.
      id = R.id.JPushText;
      TextView JPushText = rootView.findViewById(id);
      if (JPushText == null) {
        break missingId;
      }

      id = R.id.activityButton;
      Button activityButton = rootView.findViewById(id);
      if (activityButton == null) {
        break missingId;
      }

      id = R.id.currentHostText;
      TextView currentHostText = rootView.findViewById(id);
      if (currentHostText == null) {
        break missingId;
      }

      id = R.id.deviceInfoText;
      TextView deviceInfoText = rootView.findViewById(id);
      if (deviceInfoText == null) {
        break missingId;
      }

      // The title binding is built midway, before locationText, userText and welcomeButton are
      // checked. If one of those is missing, bind throws and the nested binding already built goes
      // unused.
      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleWhiteBinding binding_layoutTitle = LayoutTitleWhiteBinding.bind(layoutTitle);

      id = R.id.locationText;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.userText;
      TextView userText = rootView.findViewById(id);
      if (userText == null) {
        break missingId;
      }

      id = R.id.welcomeButton;
      Button welcomeButton = rootView.findViewById(id);
      if (welcomeButton == null) {
        break missingId;
      }

      return new ActivityDebugBinding((LinearLayout) rootView, JPushText, activityButton,
          currentHostText, deviceInfoText, binding_layoutTitle, locationText, userText,
          welcomeButton);
    }
    // The success path returns inside the block, so this line runs only after a break, with id set
    // to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
