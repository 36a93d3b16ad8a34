/*
 * Binds one comment item: under a RelativeLayout root it exposes a rounded avatar image, four
 * TextViews, a LinearLayout and a RecyclerView as typed fields. The inflate overloads inflate the
 * item layout and hand its root to bind. bind verifies all seven children in field order and
 * throws on the first one missing; only then does the private constructor store them. No adapter
 * or layout manager is set on the RecyclerView here, so whoever uses the binding must configure
 * it.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

@SuppressWarnings("all")
public final class AdapterAssociationDetailCommentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView moreCommentText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout replyLayout;

    /**
     * The lookup assigns to RecyclerView, so the view under this ID must be a RecyclerView or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final RecyclerView replyRV;

    @NonNull
    public final TextView timeText;

    /**
     * Called only from bind, which passes the seven views in the same order it looked them up.
     */
    private AdapterAssociationDetailCommentBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView avatarImage, @NonNull TextView contentText,
            @NonNull TextView moreCommentText, @NonNull TextView nameText,
            @NonNull LinearLayout replyLayout, @NonNull RecyclerView replyRV,
            @NonNull TextView timeText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.contentText = contentText;
        this.moreCommentText = moreCommentText;
        this.nameText = nameText;
        this.replyLayout = replyLayout;
        this.replyRV = replyRV;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterAssociationDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): a detached root with no LayoutParams from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterAssociationDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; attachToRoot false makes inflate return the
        // RelativeLayout root, not the parent.
        View root = inflater.inflate(R.layout.adapter_association_detail_comment, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAssociationDetailCommentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            id = R.id.avatarImage;
            RoundedImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.contentText;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.moreCommentText;
            TextView moreCommentText = rootView.findViewById(id);
            if (moreCommentText == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.replyLayout;
            LinearLayout replyLayout = rootView.findViewById(id);
            if (replyLayout == null) {
                break missingId;
            }

            // If only replyRV were absent, the first five lookups pass and id is R.id.replyRV when
            // the break fires.
            id = R.id.replyRV;
            RecyclerView replyRV = rootView.findViewById(id);
            if (replyRV == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            // The RelativeLayout cast ties this binding to a layout whose root has that type.
            return new AdapterAssociationDetailCommentBinding((RelativeLayout) rootView,
                    avatarImage, contentText, moreCommentText, nameText, replyLayout, replyRV, timeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
