/*
 * Wraps the school item row, a LinearLayout root with one TextView, so callers reach that TextView
 * through a field instead of searching the tree each time. Both inflate overloads build the view
 * tree from the layout resource and pass it to bind. bind looks up the child and throws if it is
 * absent; otherwise it stores the root and the child in a new instance.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class AdapterSchoolItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  private AdapterSchoolItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSchoolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSchoolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while the parent still supplies
    // layout params. Attachment happens below only when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_school_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSchoolItemBinding bind(@NonNull View rootView) {
    // Reports the resource name of the missing child view.
    String missingId;
    missingId: {
      TextView nameText = rootView.findViewById(R.id.nameText);
      if (nameText == null) {
        missingId = rootView.getResources().getResourceName(R.id.nameText);
        break missingId;
      }
      // This cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new AdapterSchoolItemBinding((LinearLayout) rootView, nameText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
