/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the confirm dialog (title, content, cancel and confirm buttons). */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title, content, cancelBtnText, confirmBtnText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelBtnText,
                            CharSequence confirmBtnText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelBtnText = TextUtils.isEmpty(cancelBtnText) ? "取消" : cancelBtnText;
        this.confirmBtnText = TextUtils.isEmpty(confirmBtnText) ? "确定" : confirmBtnText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    /** A view between the content and the buttons (the input field of InputConfirmPopupView). */
    protected View createInputView() {
        return null;
    }

    protected void onConfirm() {
        if (confirmListener != null) confirmListener.onConfirm();
    }

    @Override
    protected View createImplView() {
        Context context = getContext();
        LinearLayout card = PopupViews.card(context);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = PopupViews.text(context, title, 18, Color.BLACK);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            card.addView(titleView);
        }
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = PopupViews.text(context, content, 15, Color.parseColor("#666666"));
            contentView.setGravity(Gravity.CENTER);
            card.addView(contentView);
        }
        View input = createInputView();
        if (input != null) card.addView(input);
        LinearLayout buttons = new LinearLayout(context);
        if (!isHideCancel) {
            TextView cancel = PopupViews.text(context, cancelBtnText, 16, Color.parseColor("#666666"));
            cancel.setGravity(Gravity.CENTER);
            cancel.setOnClickListener(v -> {
                dismiss();
                if (cancelListener != null) cancelListener.onCancel();
            });
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        TextView confirm = PopupViews.text(context, confirmBtnText, 16, XPopup.getPrimaryColor());
        confirm.setGravity(Gravity.CENTER);
        // The popup is dismissed before onConfirm runs; XPopup calls the listener first and then
        // dismisses only when the popup's autoDismiss option is on.
        confirm.setOnClickListener(v -> {
            dismiss();
            onConfirm();
        });
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        card.addView(buttons);
        return card;
    }
}
