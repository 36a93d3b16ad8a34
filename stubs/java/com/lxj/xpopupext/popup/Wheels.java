/* Stand-in for XPopupExt (com.lxj.xpopupext), which no registry here serves: the pickers' frame (cancel / confirm bar over NumberPicker wheels). */
package com.lxj.xpopupext.popup;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * The pickers here use platform NumberPicker wheels with their text entry blocked, unlike
 * XPopupExt, whose pickers use wheel views of their own.
 */
final class Wheels {
    private Wheels() {
    }

    /** Cancel dismisses; confirm dismisses, then runs onConfirm. */
    static View frame(BasePopupView popup, Runnable onConfirm, NumberPicker... wheels) {
        LinearLayout root = new LinearLayout(popup.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(popup.getContext());
        TextView cancel = button(popup, "取消", Color.parseColor("#666666"));
        cancel.setOnClickListener(v -> popup.dismiss());
        TextView confirm = button(popup, "确定", XPopup.getPrimaryColor());
        confirm.setGravity(Gravity.END);
        confirm.setOnClickListener(v -> {
            popup.dismiss();
            onConfirm.run();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout row = new LinearLayout(popup.getContext());
        for (NumberPicker wheel : wheels) {
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        return root;
    }

    /** Shows the values and selects index (or the last one). */
    static void fill(NumberPicker wheel, String[] values, int index) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.min(index, values.length - 1));
        wheel.setWrapSelectorWheel(false);
    }

    private static TextView button(BasePopupView popup, String text, int color) {
        TextView view = new TextView(popup.getContext());
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(color);
        int pad = XPopupUtils.dp2px(popup.getContext(), 14);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
