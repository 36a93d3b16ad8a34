/*
 * Binds R.layout.activity_association_notice: its root is a LinearLayout, and bind finds the
 * RecyclerView, the SmartRefreshLayout and the title view inside it. The title view is wrapped in
 * a nested LayoutTitleWhiteBinding. Both inflate overloads end in bind, which either returns a
 * binding whose fields are all set or throws, naming the id it could not find.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAssociationNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Holds the nested binding built from the view under R.id.titleLayout, not that view itself.
     */
    @NonNull
    public final LayoutTitleWhiteBinding titleLayout;

    private ActivityAssociationNoticeBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull LayoutTitleWhiteBinding titleLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAssociationNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAssociationNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; parent, if given, only resolves layout attributes until the
        // addView below runs.
        View root = inflater.inflate(R.layout.activity_association_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAssociationNoticeBinding bind(@NonNull View rootView) {
        int id;
        // The three lookups stop at the first null; for example, if recyclerView is found but
        // refreshLayout is not, id remains R.id.refreshLayout and titleLayout is never looked up.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            // The nested binding is built only after titleLayout has passed its null check.
            LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

            // Casting the root to LinearLayout throws ClassCastException if the root of the
            // inflated layout is some other type.
            return new ActivityAssociationNoticeBinding((LinearLayout) rootView, recyclerView,
                    refreshLayout, binding_titleLayout);
        }
        // Reached only through a break, with id naming the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
