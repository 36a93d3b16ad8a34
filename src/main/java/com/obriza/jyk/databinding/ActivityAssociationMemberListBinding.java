/*
 * Binds R.layout.activity_association_member_list, whose root is a LinearLayout holding a
 * RecyclerView, a SmartRefreshLayout and a title bar. The title bar is exposed as a nested
 * LayoutTitleWhiteBinding instead of a raw View. inflate inflates the layout and calls bind; bind
 * checks the three ids in order and throws on the first missing one.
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

public final class ActivityAssociationMemberListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * A nested binding rather than a View; callers reach the title bar's children through this
     * object.
     */
    @NonNull
    public final LayoutTitleWhiteBinding titleLayout;

    private ActivityAssociationMemberListBinding(@NonNull LinearLayout rootView,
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
    public static ActivityAssociationMemberListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAssociationMemberListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that attaching happens only through the explicit addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_association_member_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAssociationMemberListBinding bind(@NonNull View rootView) {
        int id;
        // As each lookup runs, id is set to the id being checked, so after a break it names the
        // first missing view.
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
            // Found as a plain View because only its presence is checked here; the nested binding
            // is built from it on the next lines.
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            // Runs only after the null check above, so LayoutTitleWhiteBinding.bind always
            // receives the non-null view found under R.id.titleLayout.
            LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

            return new ActivityAssociationMemberListBinding((LinearLayout) rootView, recyclerView,
                    refreshLayout, binding_titleLayout);
        }
        // Turns the failed id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
