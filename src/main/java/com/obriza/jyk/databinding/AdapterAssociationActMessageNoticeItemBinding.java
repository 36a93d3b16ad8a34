/*
 * Binds one message-notice item layout: a RelativeLayout root with a rounded avatar image and four
 * TextViews, descText, nameText, redDotText and timeText. The inflate overloads inflate that
 * layout and delegate to bind, which resolves each child by ID in a fixed order and throws on the
 * first gap. The private constructor then stores the checked references, which stay tied to the
 * inflated hierarchy.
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

@SuppressWarnings("all")
public final class AdapterAssociationActMessageNoticeItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView redDotText;

    @NonNull
    public final TextView timeText;

    /**
     * Only bind calls this, so each argument has already been found non-null.
     */
    private AdapterAssociationActMessageNoticeItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView avatarImage, @NonNull TextView descText,
            @NonNull TextView nameText, @NonNull TextView redDotText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.descText = descText;
        this.nameText = nameText;
        this.redDotText = redDotText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterAssociationActMessageNoticeItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching; the root then gets no
        // LayoutParams from its XML layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterAssociationActMessageNoticeItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned View as the item root, which bind
        // needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.adapter_association_act_message_notice_item, parent, false);
        if (attachToParent) {
            // A null parent here, with attachToParent true, throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAssociationActMessageNoticeItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            id = R.id.avatarImage;
            RoundedImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.descText;
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            // If nameText and timeText were both absent, the break at nameText fires first and
            // timeText is never looked up.
            id = R.id.redDotText;
            TextView redDotText = rootView.findViewById(id);
            if (redDotText == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            return new AdapterAssociationActMessageNoticeItemBinding((RelativeLayout) rootView,
                    avatarImage, descText, nameText, redDotText, timeText);
        }
        // id holds the ID from the failed lookup, since each step assigns it before calling
        // findViewById.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
