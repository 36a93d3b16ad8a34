/*
 * Gives typed access to the activity_publish_act layout, rooted in a LinearLayout. inflate builds
 * the view tree, and bind collects twelve child views by ID plus one included title area, which is
 * wrapped in a LayoutTitleWhiteBinding. The first missing ID stops the process with a
 * NullPointerException that names it, and only a complete set reaches the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivityPublishActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actTypeText;

  @NonNull
  public final LinearLayout associationItemLayout;

  @NonNull
  public final TextView associationText;

  /**
   * Four fields are EditText and the rest are TextView, LinearLayout or RecyclerView. The layout
   * must use matching classes, since the type is checked only when the findViewById result is
   * assigned, and a mismatch throws ClassCastException.
   */
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final RecyclerView imageRV;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final EditText maxNumEdit;

  @NonNull
  public final EditText placeEdit;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final EditText titleEdit;

  /**
   * Stored as the object returned by LayoutTitleWhiteBinding.bind rather than as the container
   * View found under titleLayout.
   */
  @NonNull
  public final LayoutTitleWhiteBinding titleLayout;

  /**
   * The parameter order mirrors the call in bind, so adding a view means changing the field, this
   * list, the assignments and that call together.
   */
  private ActivityPublishActBinding(@NonNull LinearLayout rootView, @NonNull TextView actTypeText,
      @NonNull LinearLayout associationItemLayout, @NonNull TextView associationText,
      @NonNull EditText contentEdit, @NonNull TextView countText, @NonNull TextView endTimeText,
      @NonNull RecyclerView imageRV, @NonNull TextView locationText, @NonNull EditText maxNumEdit,
      @NonNull EditText placeEdit, @NonNull TextView startTimeText, @NonNull EditText titleEdit,
      @NonNull LayoutTitleWhiteBinding titleLayout) {
    this.rootView = rootView;
    this.actTypeText = actTypeText;
    this.associationItemLayout = associationItemLayout;
    this.associationText = associationText;
    this.contentEdit = contentEdit;
    this.countText = countText;
    this.endTimeText = endTimeText;
    this.imageRV = imageRV;
    this.locationText = locationText;
    this.maxNumEdit = maxNumEdit;
    this.placeEdit = placeEdit;
    this.startTimeText = startTimeText;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but never attaches. Attaching is done
    // explicitly below, so attachToParent true with a null parent throws NullPointerException in
    // addView.
    View root = inflater.inflate(R.layout.activity_publish_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishActBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups go in alphabetical order of the IDs, and the first one that returns null ends the
      // block. So with both actTypeText and imageRV missing, only actTypeText is reported.
      id = R.id.actTypeText;
      TextView actTypeText = rootView.findViewById(id);
      if (actTypeText == null) {
        break missingId;
      }

      id = R.id.associationItemLayout;
      LinearLayout associationItemLayout = rootView.findViewById(id);
      if (associationItemLayout == null) {
        break missingId;
      }

      id = R.id.associationText;
      TextView associationText = rootView.findViewById(id);
      if (associationText == null) {
        break missingId;
      }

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

      id = R.id.endTimeText;
      TextView endTimeText = rootView.findViewById(id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.imageRV;
      RecyclerView imageRV = rootView.findViewById(id);
      if (imageRV == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.maxNumEdit;
      EditText maxNumEdit = rootView.findViewById(id);
      if (maxNumEdit == null) {
        break missingId;
      }

      id = R.id.placeEdit;
      EditText placeEdit = rootView.findViewById(id);
      if (placeEdit == null) {
        break missingId;
      }

      id = R.id.startTimeText;
      TextView startTimeText = rootView.findViewById(id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.titleEdit;
      EditText titleEdit = rootView.findViewById(id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // The included title area is checked for null before being handed to
      // LayoutTitleWhiteBinding.bind, so its absence is reported with the ID titleLayout.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

      return new ActivityPublishActBinding((LinearLayout) rootView, actTypeText,
          associationItemLayout, associationText, contentEdit, countText, endTimeText, imageRV,
          locationText, maxNumEdit, placeEdit, startTimeText, titleEdit, binding_titleLayout);
    }
    // Builds the message from the resource name of the failed ID, in the form package:id/entry;
    // for example, it ends in id/placeEdit if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
