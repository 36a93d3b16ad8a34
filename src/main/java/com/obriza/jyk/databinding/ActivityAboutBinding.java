/*
 * Wraps the views of the activity_about layout in one object, so callers get typed fields instead
 * of looking views up by id. Both inflate overloads build the view tree and pass it to bind. bind
 * finds all seven required children by id and returns an instance only if every one exists;
 * otherwise it throws and names the first id it could not find. The title bar view is wrapped in
 * its own LayoutTitleWhiteBinding instead of being stored as a plain View. All fields are final,
 * so an instance keeps the same views for its lifetime.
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

import com.obriza.jyk.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView checkUpdateText;

  @NonNull
  public final TextView introText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView serviceText;

  /**
   * Nested binding built from the view with id titleLayout; callers reach the title bar's children
   * through this object.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  @NonNull
  public final TextView versionText;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeText,
      @NonNull TextView checkUpdateText, @NonNull TextView introText,
      @NonNull ImageView logoImage, @NonNull TextView serviceText,
      @NonNull LayoutTitleWhiteBinding titleLayout, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.checkUpdateText = checkUpdateText;
    this.introText = introText;
    this.logoImage = logoImage;
    this.serviceText = serviceText;
    this.titleLayout = titleLayout;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params have no container to resolve against until
    // the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done separately below so that inflate returns the new root and not the parent. If
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agreeText;
      TextView agreeText = rootView.findViewById(id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.checkUpdateText;
      TextView checkUpdateText = rootView.findViewById(id);
      if (checkUpdateText == null) {
        break missingId;
      }

      id = R.id.introText;
      TextView introText = rootView.findViewById(id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.serviceText;
      TextView serviceText = rootView.findViewById(id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Looked up as a plain View because it is handed to LayoutTitleWhiteBinding.bind instead of
      // being stored directly.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      id = R.id.versionText;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityAboutBinding((LinearLayout) rootView, agreeText, checkUpdateText, introText,
          logoImage, serviceText, binding_titleLayout, versionText);
    }
    // Example: if agreeText and checkUpdateText are found but introText is not, id still holds
    // R.id.introText. The message then ends with that id's full resource name, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
