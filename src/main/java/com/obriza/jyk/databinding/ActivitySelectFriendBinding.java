/*
 * Binds the friend selection layout, a RelativeLayout root with a recycler list, two custom index
 * and side bar views and a nested title bar binding. inflate builds the tree from
 * activity_select_friend and passes it to bind, which checks four ids in order and throws for the
 * first one missing.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.obriza.jyk.ui.im.group.contact.IndexBar;
import com.obriza.jyk.ui.im.group.contact.SideBar;

/**
 * Each public field is final and non-null once bind returns, so callers may use them without null
 * checks.
 */
public final class ActivitySelectFriendBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Custom view type from the app's contact package, bound from the id index_bar.
     */
    @NonNull
    public final IndexBar indexBar;

    @NonNull
    public final RecyclerView rlRecycleView;

    @NonNull
    public final SideBar sideBar;

    @NonNull
    public final LayoutTitleWhiteBinding titleLayout;

    /**
     * Private; reached only through bind.
     */
    private ActivitySelectFriendBinding(@NonNull RelativeLayout rootView, @NonNull IndexBar indexBar,
            @NonNull RecyclerView rlRecycleView, @NonNull SideBar sideBar,
            @NonNull LayoutTitleWhiteBinding titleLayout) {
        this.rootView = rootView;
        this.indexBar = indexBar;
        this.rlRecycleView = rlRecycleView;
        this.sideBar = sideBar;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never done by the inflater; it happens through addView when requested.
        View root = inflater.inflate(R.layout.activity_select_friend, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectFriendBinding bind(@NonNull View rootView) {
        // Holds the id just tried, so a failed lookup can be named after leaving the block.
        int id;
        missingId: {
            // The lookup is typed as IndexBar, so a view of another class under this id fails with
            // a ClassCastException, not the missing-view error.
            id = R.id.index_bar;
            IndexBar indexBar = rootView.findViewById(id);
            if (indexBar == null) {
                break missingId;
            }

            id = R.id.rl_recycle_view;
            RecyclerView rlRecycleView = rootView.findViewById(id);
            if (rlRecycleView == null) {
                break missingId;
            }

            id = R.id.side_bar;
            SideBar sideBar = rootView.findViewById(id);
            if (sideBar == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            // Wraps the title bar view in its own binding before the instance is built.
            LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

            // Requires the given root to be a RelativeLayout.
            return new ActivitySelectFriendBinding((RelativeLayout) rootView, indexBar, rlRecycleView, sideBar,
                    binding_titleLayout);
        }
        // Builds the error from the full name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
