/*
 * Binds the publish screen layout, whose root is a LinearLayout, and holds direct references to
 * its text input, counter text, image list, location text, video preview, delete icon and a nested
 * title bar binding. Callers either call inflate, which builds the tree from activity_publish_talk
 * and hands it to bind, or call bind on a tree that is already inflated. bind looks up each
 * required view by id, in a fixed order, and returns a filled instance or throws naming the first
 * id it could not find.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

/**
 * 发表说说
 */

public final class ActivityPublishTalkBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView deleteVideoImage;

    @NonNull
    public final RecyclerView imageRV;

    @NonNull
    public final TextView locationText;

    /**
     * A nested binding built from the view with id titleLayout, not a view itself, so title bar
     * children are reached through this object.
     */
    @NonNull
    public final LayoutTitleWhiteBinding titleLayout;

    @NonNull
    public final ImageView videoImage;

    @NonNull
    public final FrameLayout videoLayout;

    /**
     * Private so that instances come only from bind, after every view has been found.
     */
    private ActivityPublishTalkBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEdit,
            @NonNull TextView countText, @NonNull ImageView deleteVideoImage, @NonNull RecyclerView imageRV,
            @NonNull TextView locationText, @NonNull LayoutTitleWhiteBinding titleLayout,
            @NonNull ImageView videoImage, @NonNull FrameLayout videoLayout) {
        this.rootView = rootView;
        this.contentEdit = contentEdit;
        this.countText = countText;
        this.deleteVideoImage = deleteVideoImage;
        this.imageRV = imageRV;
        this.locationText = locationText;
        this.titleLayout = titleLayout;
        this.videoImage = videoImage;
        this.videoLayout = videoLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublishTalkBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and its layout params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublishTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach; parent only supplies layout params here, and
        // attaching is done by the explicit addView below.
        View root = inflater.inflate(R.layout.activity_publish_talk, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublishTalkBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup fails and control leaves the block, this still
        // holds the id of the missing view.
        int id;
        // Each lookup that returns null breaks out of this labeled block; reaching the return at
        // its end means all eight views were found.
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

            id = R.id.deleteVideoImage;
            ImageView deleteVideoImage = rootView.findViewById(id);
            if (deleteVideoImage == null) {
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

            id = R.id.titleLayout;
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before the last two
            // lookups run.
            LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

            id = R.id.videoImage;
            ImageView videoImage = rootView.findViewById(id);
            if (videoImage == null) {
                break missingId;
            }

            id = R.id.videoLayout;
            FrameLayout videoLayout = rootView.findViewById(id);
            if (videoLayout == null) {
                break missingId;
            }

            // The cast assumes the given root is a LinearLayout; any other root type fails here
            // with a ClassCastException, not the missing-view error.
            return new ActivityPublishTalkBinding((LinearLayout) rootView, contentEdit, countText, deleteVideoImage,
                    imageRV, locationText, binding_titleLayout, videoImage, videoLayout);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full name,
        // so if only videoLayout is missing the message ends in id/videoLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
