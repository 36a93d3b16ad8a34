/*
 * Gives typed access to the fifteen child views of one activity list item under a LinearLayout
 * root: twelve TextViews, two RoundedImageViews and one plain ImageView. Both inflate overloads
 * end in bind, which runs fifteen findViewById lookups in field order. bind breaks to a single
 * error path on the first null and otherwise hands every view to the private constructor.
 * Instances are immutable holders. A layout lacking any one of these IDs makes bind throw, so the
 * XML and this class must list the same views.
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
import com.rishabhharit.roundedimageview.RoundedImageView;

@SuppressWarnings("all")
public final class AdapterAssociationActivityItemBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so bind's cast ties this class to a layout whose root is a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityCountText;

    @NonNull
    public final RoundedImageView activityImage;

    @NonNull
    public final TextView activityTypeName;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final TextView collectCountText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView countDownText;

    @NonNull
    public final TextView likeCountText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView majorText;

    /**
     * Declared as a plain ImageView, unlike the two RoundedImageView fields, so the view found
     * under this ID only needs to be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView shareCountText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView timeTitleText;

    /**
     * Parameter order matches the lookup order in bind; since most arguments share the TextView
     * type, swapping two in the call would still compile and bind the wrong views.
     */
    private AdapterAssociationActivityItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView activityCountText, @NonNull RoundedImageView activityImage,
            @NonNull TextView activityTypeName, @NonNull RoundedImageView avatarImage,
            @NonNull TextView collectCountText, @NonNull TextView contentText,
            @NonNull TextView countDownText, @NonNull TextView likeCountText,
            @NonNull TextView locationText, @NonNull TextView majorText,
            @NonNull ImageView moreImage, @NonNull TextView nameText,
            @NonNull TextView shareCountText, @NonNull TextView timeText,
            @NonNull TextView timeTitleText) {
        this.rootView = rootView;
        this.activityCountText = activityCountText;
        this.activityImage = activityImage;
        this.activityTypeName = activityTypeName;
        this.avatarImage = avatarImage;
        this.collectCountText = collectCountText;
        this.contentText = contentText;
        this.countDownText = countDownText;
        this.likeCountText = likeCountText;
        this.locationText = locationText;
        this.majorText = majorText;
        this.moreImage = moreImage;
        this.nameText = nameText;
        this.shareCountText = shareCountText;
        this.timeText = timeText;
        this.timeTitleText = timeTitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout given to bind, so callers can add it to a container
        // without a cast.
        return rootView;
    }

    @NonNull
    public static AdapterAssociationActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached item; with no parent, the root's layout_ attributes from XML are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterAssociationActivityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams; attachToRoot false makes inflate return the
        // item root itself, which bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.adapter_association_activity_item, parent, false);
        // When true, parent must be non-null; addView then places the view after the parent's
        // existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAssociationActivityItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            // Each step sets id before its lookup, so at the break id names exactly the view that
            // failed, e.g. R.id.likeCountText if the first seven were found.
            id = R.id.activityCountText;
            TextView activityCountText = rootView.findViewById(id);
            if (activityCountText == null) {
                break missingId;
            }

            id = R.id.activityImage;
            // Assigning findViewById's generic result to RoundedImageView casts it, so a view with
            // this ID of another type throws ClassCastException rather than breaking out.
            RoundedImageView activityImage = rootView.findViewById(id);
            if (activityImage == null) {
                break missingId;
            }

            id = R.id.activityTypeName;
            TextView activityTypeName = rootView.findViewById(id);
            if (activityTypeName == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            RoundedImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.collectCountText;
            TextView collectCountText = rootView.findViewById(id);
            if (collectCountText == null) {
                break missingId;
            }

            id = R.id.contentText;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.countDownText;
            TextView countDownText = rootView.findViewById(id);
            if (countDownText == null) {
                break missingId;
            }

            id = R.id.likeCountText;
            TextView likeCountText = rootView.findViewById(id);
            if (likeCountText == null) {
                break missingId;
            }

            id = R.id.locationText;
            TextView locationText = rootView.findViewById(id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.majorText;
            TextView majorText = rootView.findViewById(id);
            if (majorText == null) {
                break missingId;
            }

            id = R.id.moreImage;
            ImageView moreImage = rootView.findViewById(id);
            if (moreImage == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.shareCountText;
            TextView shareCountText = rootView.findViewById(id);
            if (shareCountText == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.timeTitleText;
            TextView timeTitleText = rootView.findViewById(id);
            if (timeTitleText == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the cast throws ClassCastException
            // if the inflated root is not a LinearLayout.
            return new AdapterAssociationActivityItemBinding((LinearLayout) rootView,
                    activityCountText, activityImage, activityTypeName, avatarImage,
                    collectCountText, contentText, countDownText, likeCountText, locationText,
                    majorText, moreImage, nameText, shareCountText, timeText, timeTitleText);
        }
        // getResourceName gives the package:type/name form of the missing ID, which is appended to
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
