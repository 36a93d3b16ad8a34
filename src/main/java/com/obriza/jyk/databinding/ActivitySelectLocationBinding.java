/*
 * Binds the location list layout, a RelativeLayout root holding a recycler list, a search
 * container and a nested title bar binding. inflate builds the tree from activity_select_location
 * and passes it to bind, which checks three ids in order and throws for the first missing one.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

public final class ActivitySelectLocationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, since bind stores the root here rather than looking it up.
     */
    @NonNull
    public final RelativeLayout locationContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout searchLayout;

    @NonNull
    public final LayoutTitleWhiteBinding titleLayout;

    /**
     * Private; instances come only from bind.
     */
    private ActivitySelectLocationBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout locationContainer, @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout searchLayout, @NonNull LayoutTitleWhiteBinding titleLayout) {
        this.rootView = rootView;
        this.locationContainer = locationContainer;
        this.recyclerView = recyclerView;
        this.searchLayout = searchLayout;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; addView below does it when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_select_location, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or it throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectLocationBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup for the error message after the block.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a RelativeLayout fails at
            // once with a ClassCastException.
            RelativeLayout locationContainer = (RelativeLayout) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            FrameLayout searchLayout = rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            // Builds the nested title bar binding from the view just found.
            LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

            // The root is passed twice, as the root and as locationContainer.
            return new ActivitySelectLocationBinding((RelativeLayout) rootView, locationContainer, recyclerView,
                    searchLayout, binding_titleLayout);
        }
        // Only reached after a break; names the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
