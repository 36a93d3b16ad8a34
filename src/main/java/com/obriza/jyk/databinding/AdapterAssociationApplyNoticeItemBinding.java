/*
 * Holds the ten child views of one apply-notice item under a RelativeLayout root: a rounded avatar
 * image, a LinearLayout named stateLayout and eight TextViews, among them passText, toPassText and
 * toRefuseText. The inflate overloads inflate the item layout and pass its root to bind. bind
 * checks each ID in field order, jumps to one error path on the first miss, and otherwise builds
 * the binding through the private constructor. Callers then read the public final fields; the
 * binding keeps no other state.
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
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

@SuppressWarnings("all")
public final class AdapterAssociationApplyNoticeItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final TextView clubNameText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView passText;

    @NonNull
    public final TextView redDotText;

    /**
     * A container view, not a TextView; the lookup assigns it to LinearLayout, so the view with
     * this ID must be a LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout stateLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView toPassText;

    @NonNull
    public final TextView toRefuseText;

    /**
     * Takes the views in bind's lookup order; the eight TextView parameters are interchangeable to
     * the compiler, so their order must match bind's call.
     */
    private AdapterAssociationApplyNoticeItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView avatarImage, @NonNull TextView clubNameText,
            @NonNull TextView descText, @NonNull TextView nameText, @NonNull TextView passText,
            @NonNull TextView redDotText, @NonNull LinearLayout stateLayout,
            @NonNull TextView timeText, @NonNull TextView toPassText,
            @NonNull TextView toRefuseText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.clubNameText = clubNameText;
        this.descText = descText;
        this.nameText = nameText;
        this.passText = passText;
        this.redDotText = redDotText;
        this.stateLayout = stateLayout;
        this.timeText = timeText;
        this.toPassText = toPassText;
        this.toRefuseText = toRefuseText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterAssociationApplyNoticeItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the caller to add getRoot()
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterAssociationApplyNoticeItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the returned View is the item root and bind can cast
        // it; a given parent only drives LayoutParams.
        View root = inflater.inflate(R.layout.adapter_association_apply_notice_item, parent, false);
        if (attachToParent) {
            // This path requires a non-null parent; with null it throws NullPointerException after
            // inflation has already run.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAssociationApplyNoticeItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            id = R.id.avatarImage;
            RoundedImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.clubNameText;
            TextView clubNameText = rootView.findViewById(id);
            if (clubNameText == null) {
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

            // With passText missing but every earlier view present, id equals R.id.passText at the
            // break and the message names passText.
            id = R.id.passText;
            TextView passText = rootView.findViewById(id);
            if (passText == null) {
                break missingId;
            }

            id = R.id.redDotText;
            TextView redDotText = rootView.findViewById(id);
            if (redDotText == null) {
                break missingId;
            }

            id = R.id.stateLayout;
            LinearLayout stateLayout = rootView.findViewById(id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.toPassText;
            TextView toPassText = rootView.findViewById(id);
            if (toPassText == null) {
                break missingId;
            }

            id = R.id.toRefuseText;
            TextView toRefuseText = rootView.findViewById(id);
            if (toRefuseText == null) {
                break missingId;
            }

            // Every local here has passed its null check; the root cast throws ClassCastException
            // if the layout's root is not a RelativeLayout.
            return new AdapterAssociationApplyNoticeItemBinding((RelativeLayout) rootView,
                    avatarImage, clubNameText, descText, nameText, passText, redDotText,
                    stateLayout, timeText, toPassText, toRefuseText);
        }
        // Only reachable by a break, so id is the ID of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
