/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: a spinner with the title beside it. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private final CharSequence title;

    public LoadingPopupView(Context context, CharSequence title) {
        super(context);
        this.title = title;
    }

    @Override
    protected View createImplView() {
        LinearLayout card = PopupViews.card(getContext());
        card.setOrientation(LinearLayout.HORIZONTAL);
        card.setGravity(Gravity.CENTER_VERTICAL);
        card.addView(new ProgressBar(getContext()));
        if (!TextUtils.isEmpty(title)) card.addView(PopupViews.text(getContext(), title, 15, Color.parseColor("#333333")));
        return card;
    }
}
