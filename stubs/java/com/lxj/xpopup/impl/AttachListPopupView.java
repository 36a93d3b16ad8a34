/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: a list popup placed just below the atView; a tap on a row dismisses and reports it. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener selectListener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
    }

    @Override
    protected View createImplView() {
        return PopupViews.list(this, null, data, iconIds, -1, selectListener);
    }

    /**
     * The list always opens below the atView, with no check that it fits; XPopup's attach popups
     * flip above the anchor when there is too little room below.
     */
    @Override
    protected FrameLayout.LayoutParams getPopupContainerParams() {
        int[] location = new int[2];
        popupInfo.atView.getLocationOnScreen(location);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START);
        params.leftMargin = location[0] + popupInfo.offsetX;
        params.topMargin = location[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        return params;
    }
}
