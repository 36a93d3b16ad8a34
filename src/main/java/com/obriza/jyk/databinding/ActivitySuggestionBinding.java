/*
 * Provides typed references into the activity_suggestion layout: an edit field, a count text, an
 * image RecyclerView, a submit button, a type text and a nested title bar binding. inflate builds
 * the tree and passes its root to bind. bind resolves six ids in sequence and throws
 * NullPointerException naming the first one missing. The title binding is created in the middle of
 * the sequence, before typeText is checked.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivitySuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView imageRV;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  @NonNull
  public final TextView typeText;

  private ActivitySuggestionBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEdit,
      @NonNull TextView countText, @NonNull RecyclerView imageRV, @NonNull Button submitButton,
      @NonNull LayoutTitleWhiteBinding titleLayout, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.countText = countText;
    this.imageRV = imageRV;
    this.submitButton = submitButton;
    this.titleLayout = titleLayout;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because an attaching inflate would return the parent, not the
    // suggestion root. addView attaches afterwards when requested, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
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

      id = R.id.imageRV;
      RecyclerView imageRV = rootView.findViewById(id);
      if (imageRV == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Created before typeText is checked, so if typeText is missing this nested binding is
      // simply dropped when the exception is thrown.
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      // typeText is the last lookup, so a layout missing only this view fails after every other
      // view has already been resolved.
      id = R.id.typeText;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // Needs a LinearLayout root; otherwise the cast throws ClassCastException.
      return new ActivitySuggestionBinding((LinearLayout) rootView, contentEdit, countText,
          imageRV, submitButton, binding_titleLayout, typeText);
    }
    // The message names the id held at the break. If countText and typeText are both absent,
    // countText is named, because it is checked second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
