/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the views the built-in popups build in code. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

final class PopupViews {
    private PopupViews() {
    }

    /** A white rounded card laid out vertically. */
    static LinearLayout card(Context context) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(XPopupUtils.dp2px(context, 10));
        card.setBackground(background);
        int pad = XPopupUtils.dp2px(context, 8);
        card.setPadding(pad, pad, pad, pad);
        return card;
    }

    static TextView text(Context context, CharSequence text, float sizeSp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        int pad = XPopupUtils.dp2px(context, 12);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** The title (if any) and one row per item; a tap dismisses and reports the row. */
    static LinearLayout list(BasePopupView popup, CharSequence title, String[] data, int[] iconIds, int checkedPosition,
                             OnSelectListener listener) {
        Context context = popup.getContext();
        LinearLayout card = card(context);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(context, title, 17, Color.BLACK);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            card.addView(titleView);
        }
        for (int i = 0; i < data.length; i++) {
            int position = i;
            TextView row = text(context, data[i], 15, i == checkedPosition ? XPopup.getPrimaryColor() : Color.parseColor("#333333"));
            row.setGravity(Gravity.CENTER_VERTICAL);
            if (iconIds != null && i < iconIds.length) {
                row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                row.setCompoundDrawablePadding(XPopupUtils.dp2px(context, 8));
            }
            row.setOnClickListener(v -> {
                popup.dismiss();
                listener.onSelect(position, data[position]);
            });
            card.addView(row);
        }
        return card;
    }
}
