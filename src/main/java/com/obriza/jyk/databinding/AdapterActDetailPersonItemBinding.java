/*
 * Holds typed references to the six child views of one person-item layout under a RelativeLayout
 * root. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * every child by ID and throws on the first one absent. Only after all six are found does it call
 * the private constructor, so a returned instance always has every field set.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

@SuppressWarnings("all")
public final class AdapterActDetailPersonItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final ImageView genderImage;

    @NonNull
    public final TextView hasFollowText;

    @NonNull
    public final TextView majorText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView notFollowText;

    /**
     * Private so instances come only from bind, after each view has passed its null check.
     */
    private AdapterActDetailPersonItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView avatarImage, @NonNull ImageView genderImage,
            @NonNull TextView hasFollowText, @NonNull TextView majorText,
            @NonNull TextView nameText, @NonNull TextView notFollowText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.genderImage = genderImage;
        this.hasFollowText = hasFollowText;
        this.majorText = majorText;
        this.nameText = nameText;
        this.notFollowText = notFollowText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterActDetailPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no LayoutParams for the root, so layout_
        // attributes on the root element are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterActDetailPersonItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root rather than the
        // parent; the parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.adapter_act_detail_person_item, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so that case needs a non-null parent or
            // addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterActDetailPersonItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            // Lookups run in this fixed order, so if avatarImage and nameText were both absent,
            // avatarImage is the one reported.
            id = R.id.avatarImage;
            RoundedImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.genderImage;
            ImageView genderImage = rootView.findViewById(id);
            if (genderImage == null) {
                break missingId;
            }

            id = R.id.hasFollowText;
            TextView hasFollowText = rootView.findViewById(id);
            if (hasFollowText == null) {
                break missingId;
            }

            id = R.id.majorText;
            TextView majorText = rootView.findViewById(id);
            if (majorText == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.notFollowText;
            TextView notFollowText = rootView.findViewById(id);
            if (notFollowText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type raises
            // ClassCastException.
            return new AdapterActDetailPersonItemBinding((RelativeLayout) rootView, avatarImage,
                    genderImage, hasFollowText, majorText, nameText, notFollowText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
