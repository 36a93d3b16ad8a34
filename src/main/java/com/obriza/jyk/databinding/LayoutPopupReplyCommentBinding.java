/*
 * Wraps R.layout.layout_popup_reply_comment so callers get its seven child views, from the
 * RoundedImageView avatarImage to the RecyclerView recyclerView, as typed, non-null fields instead
 * of looking each up by ID. Both inflate overloads create the view tree and hand it to bind. bind
 * resolves every child in a fixed order, and only a fully resolved tree reaches the private
 * constructor. After construction no field changes, so callers just read the fields or getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public final class LayoutPopupReplyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timeText;

  private LayoutPopupReplyCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull ImageView closeImage,
      @NonNull TextView commentText, @NonNull TextView contentText, @NonNull TextView nameText,
      @NonNull RecyclerView recyclerView, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.closeImage = closeImage;
    this.commentText = commentText;
    this.contentText = contentText;
    this.nameText = nameText;
    this.recyclerView = recyclerView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent, when given, only supplies LayoutParams for the root
    // built from its layout_ attributes.
    View root = inflater.inflate(R.layout.layout_popup_reply_comment, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so the flag must be
    // paired with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupReplyCommentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // The labeled block lets each failed lookup jump past the return, and id keeps the ID last
    // tried. Example: if avatarImage and closeImage are found but commentText is not, id is
    // R.id.commentText at the break, so the error names commentText even if later views are also
    // absent.
    missingId: {
      id = R.id.avatarImage;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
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

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here, not the missing-view error.
      return new LayoutPopupReplyCommentBinding((LinearLayout) rootView, avatarImage, closeImage,
          commentText, contentText, nameText, recyclerView, timeText);
    }
    // This String does not clash with the block label of the same name, since Java keeps labels
    // and variables apart; getResourceName gives the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
