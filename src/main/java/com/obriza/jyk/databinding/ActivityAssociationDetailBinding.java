/*
 * Finds and holds typed references to the views of R.layout.activity_association_detail, so
 * callers reach each widget through a final field instead of repeating findViewById. Callers
 * usually start from one of the two inflate methods, which inflate the layout and pass the root
 * view to bind; bind can also be called directly on a view tree that already exists. bind looks up
 * all 33 child ids in a fixed order and calls the private constructor only when every lookup
 * succeeds. Otherwise it throws and names the first id it could not find. An instance never
 * changes after it is built.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.google.android.material.tabs.TabLayout;
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding, so getRoot is the single entry point to the view tree. The public fields
 * can be trusted to be non-null because the only caller of the private constructor is bind, and
 * bind passes each view only after checking it for null.
 */
public final class ActivityAssociationDetailBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; every other field was found by searching from
     * this view, so each one is this view or one of its descendants.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView activityImage;

    @NonNull
    public final TextView activityNameText;

    @NonNull
    public final TextView activityPlaceText;

    @NonNull
    public final TextView activityTime;

    @NonNull
    public final TextView associationNameText;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView commentCountText;

    /**
     * A RecyclerView reference only; nothing in this class sets an adapter or layout manager on
     * it, so it shows nothing until someone does.
     */
    @NonNull
    public final RecyclerView commentRV;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView countDownText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView hasJoinText;

    @NonNull
    public final RelativeLayout headLayout;

    @NonNull
    public final Button joinButton;

    /**
     * Typed TextView despite its name, because bind assigns the view found under R.id.likeImage to
     * a TextView variable; if the layout gives that id to a view of another class, bind fails with
     * ClassCastException.
     */
    @NonNull
    public final TextView likeImage;

    @NonNull
    public final TextView limitCountText;

    @NonNull
    public final TextView majorText;

    @NonNull
    public final LinearLayout memberTitleLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView personCountText;

    @NonNull
    public final RoundedImageView personImage;

    @NonNull
    public final TextView personNameText;

    /**
     * Like commentRV, a second RecyclerView held only as a reference, with no adapter set here.
     */
    @NonNull
    public final RecyclerView personRV;

    /**
     * The SmartRefreshLayout found under R.id.refreshLayout; this class stores the reference and
     * configures no refresh or load listeners.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView seeMorePersonText;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView timeTitleText;

    @NonNull
    public final RelativeLayout toAssociationLayout;

    @NonNull
    public final RelativeLayout toPersonalLayout;

    /**
     * Named tvBack but bound from the id R.id.tv_back, so renaming that id in the layout also
     * means changing the lookup near the end of bind.
     */
    @NonNull
    public final TextView tvBack;

    /**
     * Private, so bind is the only way to build an instance. Most parameters share the type
     * TextView, which means the order of the arguments in bind's final call must match this list
     * exactly: swapping two of them would still compile but would wire each field to the wrong
     * view.
     */
    private ActivityAssociationDetailBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView activityImage, @NonNull TextView activityNameText,
            @NonNull TextView activityPlaceText, @NonNull TextView activityTime,
            @NonNull TextView associationNameText, @NonNull ImageView backgroundImage,
            @NonNull TextView commentCountText, @NonNull RecyclerView commentRV,
            @NonNull TextView commentText, @NonNull TextView countDownText, @NonNull TextView countText,
            @NonNull TextView hasJoinText, @NonNull RelativeLayout headLayout,
            @NonNull Button joinButton, @NonNull TextView likeImage, @NonNull TextView limitCountText,
            @NonNull TextView majorText, @NonNull LinearLayout memberTitleLayout,
            @NonNull TextView nameText, @NonNull TextView personCountText,
            @NonNull RoundedImageView personImage, @NonNull TextView personNameText,
            @NonNull RecyclerView personRV, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView remarkText, @NonNull NestedScrollView scrollView,
            @NonNull TextView seeMorePersonText, @NonNull TextView shareText, @NonNull TabLayout tabLayout,
            @NonNull TextView timeTitleText, @NonNull RelativeLayout toAssociationLayout,
            @NonNull RelativeLayout toPersonalLayout, @NonNull TextView tvBack) {
        this.rootView = rootView;
        this.activityImage = activityImage;
        this.activityNameText = activityNameText;
        this.activityPlaceText = activityPlaceText;
        this.activityTime = activityTime;
        this.associationNameText = associationNameText;
        this.backgroundImage = backgroundImage;
        this.commentCountText = commentCountText;
        this.commentRV = commentRV;
        this.commentText = commentText;
        this.countDownText = countDownText;
        this.countText = countText;
        this.hasJoinText = hasJoinText;
        this.headLayout = headLayout;
        this.joinButton = joinButton;
        this.likeImage = likeImage;
        this.limitCountText = limitCountText;
        this.majorText = majorText;
        this.memberTitleLayout = memberTitleLayout;
        this.nameText = nameText;
        this.personCountText = personCountText;
        this.personImage = personImage;
        this.personNameText = personNameText;
        this.personRV = personRV;
        this.refreshLayout = refreshLayout;
        this.remarkText = remarkText;
        this.scrollView = scrollView;
        this.seeMorePersonText = seeMorePersonText;
        this.shareText = shareText;
        this.tabLayout = tabLayout;
        this.timeTitleText = timeTitleText;
        this.toAssociationLayout = toAssociationLayout;
        this.toPersonalLayout = toPersonalLayout;
        this.tvBack = tvBack;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's concrete
     * type without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument inflate with no parent and no attaching, so the inflated root
     * gets no layout params from a parent.
     */
    @NonNull
    public static ActivityAssociationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true requires a non-null parent, because parent.addView is then
     * called on it directly.
     */
    @NonNull
    public static ActivityAssociationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater so that the root's layout attributes are resolved
        // against it, but attachToRoot is false; attaching is done explicitly below, and only when
        // asked.
        View root = inflater.inflate(R.layout.activity_association_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a view is missing, the root is already attached to
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityAssociationDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed, which the code after the block reports.
        int id;
        // Each break leaves this block, and the only other way out is the return at its end, so
        // reaching the code after the block means some lookup returned null.
        missingId: {
            // Lookups run in the order below and stop at the first null. For example, if the
            // layout lacked commentRV but had every other id, the first seven lookups would
            // succeed, the eighth would break with id equal to R.id.commentRV, and none of the
            // later views would be looked up.
            id = R.id.activityImage;
            // findViewById checks rootView itself and then its descendants. Assigning the result
            // to a RoundedImageView inserts a cast, so a view of a different class under this id
            // throws ClassCastException instead of reaching the null check.
            RoundedImageView activityImage = rootView.findViewById(id);
            if (activityImage == null) {
                break missingId;
            }

            id = R.id.activityNameText;
            TextView activityNameText = rootView.findViewById(id);
            if (activityNameText == null) {
                break missingId;
            }

            id = R.id.activityPlaceText;
            TextView activityPlaceText = rootView.findViewById(id);
            if (activityPlaceText == null) {
                break missingId;
            }

            id = R.id.activityTime;
            TextView activityTime = rootView.findViewById(id);
            if (activityTime == null) {
                break missingId;
            }

            id = R.id.associationNameText;
            TextView associationNameText = rootView.findViewById(id);
            if (associationNameText == null) {
                break missingId;
            }

            id = R.id.backgroundImage;
            ImageView backgroundImage = rootView.findViewById(id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.commentCountText;
            TextView commentCountText = rootView.findViewById(id);
            if (commentCountText == null) {
                break missingId;
            }

            id = R.id.commentRV;
            RecyclerView commentRV = rootView.findViewById(id);
            if (commentRV == null) {
                break missingId;
            }

            id = R.id.commentText;
            TextView commentText = rootView.findViewById(id);
            if (commentText == null) {
                break missingId;
            }

            id = R.id.countDownText;
            TextView countDownText = rootView.findViewById(id);
            if (countDownText == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.hasJoinText;
            TextView hasJoinText = rootView.findViewById(id);
            if (hasJoinText == null) {
                break missingId;
            }

            id = R.id.headLayout;
            RelativeLayout headLayout = rootView.findViewById(id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.joinButton;
            Button joinButton = rootView.findViewById(id);
            if (joinButton == null) {
                break missingId;
            }

            id = R.id.likeImage;
            TextView likeImage = rootView.findViewById(id);
            if (likeImage == null) {
                break missingId;
            }

            id = R.id.limitCountText;
            TextView limitCountText = rootView.findViewById(id);
            if (limitCountText == null) {
                break missingId;
            }

            id = R.id.majorText;
            TextView majorText = rootView.findViewById(id);
            if (majorText == null) {
                break missingId;
            }

            id = R.id.memberTitleLayout;
            LinearLayout memberTitleLayout = rootView.findViewById(id);
            if (memberTitleLayout == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.personCountText;
            TextView personCountText = rootView.findViewById(id);
            if (personCountText == null) {
                break missingId;
            }

            id = R.id.personImage;
            RoundedImageView personImage = rootView.findViewById(id);
            if (personImage == null) {
                break missingId;
            }

            id = R.id.personNameText;
            TextView personNameText = rootView.findViewById(id);
            if (personNameText == null) {
                break missingId;
            }

            id = R.id.personRV;
            RecyclerView personRV = rootView.findViewById(id);
            if (personRV == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.remarkText;
            TextView remarkText = rootView.findViewById(id);
            if (remarkText == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.seeMorePersonText;
            TextView seeMorePersonText = rootView.findViewById(id);
            if (seeMorePersonText == null) {
                break missingId;
            }

            id = R.id.shareText;
            TextView shareText = rootView.findViewById(id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.timeTitleText;
            TextView timeTitleText = rootView.findViewById(id);
            if (timeTitleText == null) {
                break missingId;
            }

            id = R.id.toAssociationLayout;
            RelativeLayout toAssociationLayout = rootView.findViewById(id);
            if (toAssociationLayout == null) {
                break missingId;
            }

            id = R.id.toPersonalLayout;
            RelativeLayout toPersonalLayout = rootView.findViewById(id);
            if (toPersonalLayout == null) {
                break missingId;
            }

            // The id is spelled tv_back while the field is tvBack; this is the one lookup whose id
            // and field name differ.
            id = R.id.tv_back;
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            // The cast needs the root itself to be a LinearLayout. Any other root type throws
            // ClassCastException here, after all 33 child lookups have already passed.
            return new ActivityAssociationDetailBinding((LinearLayout) rootView, activityImage,
                    activityNameText, activityPlaceText, activityTime, associationNameText,
                    backgroundImage, commentCountText, commentRV, commentText, countDownText, countText,
                    hasJoinText, headLayout, joinButton, likeImage, limitCountText, majorText,
                    memberTitleLayout, nameText, personCountText, personImage, personNameText, personRV,
                    refreshLayout, remarkText, scrollView, seeMorePersonText, shareText, tabLayout,
                    timeTitleText, toAssociationLayout, toPersonalLayout, tvBack);
        }
        // Turns the integer id left by the failed lookup into its full resource name of the form
        // package:type/entry, so the message names the view instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always ends in this exception; no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
