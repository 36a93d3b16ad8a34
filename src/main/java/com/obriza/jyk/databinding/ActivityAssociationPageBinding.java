/*
 * Finds and holds typed references to the views of R.layout.activity_association_page: a header
 * with an avatar, name, description and two buttons, a tab bar, a ConsecutiveScrollerLayout and a
 * ConsecutiveViewPager, all under a SmartRefreshLayout. inflate inflates the layout, attaches it
 * to a parent only when asked, and passes the root to bind. bind checks 15 ids in a fixed order
 * and builds the binding through the private constructor only when all of them are present.
 * Otherwise it throws and names the first id that was missing.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.obriza.jyk.view.NoTouchRecyclerView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The public fields are final and set once by the private constructor, and bind calls that
 * constructor only after every lookup has returned non-null.
 */
public final class ActivityAssociationPageBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout and returned by getRoot; all other fields were
     * found by searching from it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final LinearLayout avatarLayout;

    /**
     * Typed as the app's own NoTouchRecyclerView. bind assigns the view found under R.id.avatarRV
     * to that type, so a plain RecyclerView under this id would cause a ClassCastException.
     */
    @NonNull
    public final NoTouchRecyclerView avatarRV;

    @NonNull
    public final TextView descText;

    @NonNull
    public final Button editButton;

    @NonNull
    public final LinearLayout headLayout;

    @NonNull
    public final Button joinButton;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final TextView personInfoText;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The ConsecutiveScrollerLayout found under R.id.scrollerLayout; this class stores the
     * reference and sets no scrolling behaviour.
     */
    @NonNull
    public final ConsecutiveScrollerLayout scrollerLayout;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Bound from R.id.tv_back; the field name differs from the id.
     */
    @NonNull
    public final TextView tvBack;

    /**
     * The ConsecutiveViewPager found under R.id.viewPager; no adapter is set on it here, and
     * tabLayout is not linked to it in this class.
     */
    @NonNull
    public final ConsecutiveViewPager viewPager;

    /**
     * The parameter order must match the call at the end of bind. Several parameters share the
     * types TextView, Button and LinearLayout, so swapping two of them would compile but wire the
     * wrong views.
     */
    private ActivityAssociationPageBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView avatarImage, @NonNull LinearLayout avatarLayout,
            @NonNull NoTouchRecyclerView avatarRV, @NonNull TextView descText, @NonNull Button editButton,
            @NonNull LinearLayout headLayout, @NonNull Button joinButton, @NonNull TextView nameText,
            @NonNull TextView noticeText, @NonNull TextView personInfoText,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull ConsecutiveScrollerLayout scrollerLayout,
            @NonNull TabLayout tabLayout, @NonNull TextView tvBack,
            @NonNull ConsecutiveViewPager viewPager) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.avatarLayout = avatarLayout;
        this.avatarRV = avatarRV;
        this.descText = descText;
        this.editButton = editButton;
        this.headLayout = headLayout;
        this.joinButton = joinButton;
        this.nameText = nameText;
        this.noticeText = noticeText;
        this.personInfoText = personInfoText;
        this.refreshLayout = refreshLayout;
        this.scrollerLayout = scrollerLayout;
        this.tabLayout = tabLayout;
        this.tvBack = tvBack;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAssociationPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAssociationPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only resolves layout attributes here; when attachToParent is true, the
        // addView below attaches the root and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_association_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view throws while the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAssociationPageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go in the order below. For example, if only R.id.noticeText were missing, the
        // first eight would succeed, id would stay R.id.noticeText, and the six lookups after it
        // would be skipped.
        missingId: {
            id = R.id.avatarImage;
            RoundedImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.avatarLayout;
            LinearLayout avatarLayout = rootView.findViewById(id);
            if (avatarLayout == null) {
                break missingId;
            }

            id = R.id.avatarRV;
            NoTouchRecyclerView avatarRV = rootView.findViewById(id);
            if (avatarRV == null) {
                break missingId;
            }

            id = R.id.descText;
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.editButton;
            Button editButton = rootView.findViewById(id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.headLayout;
            LinearLayout headLayout = rootView.findViewById(id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.joinButton;
            Button joinButton = rootView.findViewById(id);
            if (joinButton == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.noticeText;
            TextView noticeText = rootView.findViewById(id);
            if (noticeText == null) {
                break missingId;
            }

            id = R.id.personInfoText;
            TextView personInfoText = rootView.findViewById(id);
            if (personInfoText == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.scrollerLayout;
            ConsecutiveScrollerLayout scrollerLayout = rootView.findViewById(id);
            if (scrollerLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // Uses the id tv_back, which is spelled differently from the field tvBack.
            id = R.id.tv_back;
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ConsecutiveViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException after
            // all 15 child lookups have succeeded.
            return new ActivityAssociationPageBinding((LinearLayout) rootView, avatarImage, avatarLayout,
                    avatarRV, descText, editButton, headLayout, joinButton, nameText, noticeText,
                    personInfoText, refreshLayout, scrollerLayout, tabLayout, tvBack, viewPager);
        }
        // Turns the id of the failed lookup into its full resource name of the form
        // package:type/entry, and the exception message carries that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
