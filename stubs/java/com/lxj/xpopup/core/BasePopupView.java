/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the base of every popup.
 * The popup is a full-window view (the shadow) holding a container with the content. show() puts it
 * in a Dialog window; on the first show the content comes from getImplLayoutId() (or
 * createImplView() for the built-in popups) and onCreate() runs once. A tap on the shadow or Back
 * dismisses when the options allow; dismiss() closes the window. onDestroy() runs when the activity
 * that shows it is destroyed.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.XPopup;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private final FrameLayout container;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        container = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                int maxWidth = BasePopupView.this.getMaxWidth();
                int maxHeight = BasePopupView.this.getMaxHeight();
                int popupHeight = BasePopupView.this.getPopupHeight();
                if (maxWidth > 0) {
                    widthSpec = MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(widthSpec), maxWidth),
                            MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
                }
                if (popupHeight > 0) {
                    heightSpec = MeasureSpec.makeMeasureSpec(maxHeight > 0 ? Math.min(popupHeight, maxHeight) : popupHeight,
                            MeasureSpec.EXACTLY);
                } else if (maxHeight > 0) {
                    heightSpec = MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(heightSpec), maxHeight),
                            MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthSpec, heightSpec);
            }
        };
        container.setClickable(true);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) onDestroy();
            });
        }
    }

    /** Where the content sits in the window. */
    protected abstract FrameLayout.LayoutParams getPopupContainerParams();

    protected int getImplLayoutId() {
        return 0;
    }

    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDestroy() {
    }

    /** 0: no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** 0: no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** 0: the content's own height. */
    protected int getPopupHeight() {
        return 0;
    }

    public BasePopupView show() {
        if (dialog != null) return this;
        if (!created) {
            created = true;
            addView(container);
            container.addView(createImplView());
            onCreate();
        }
        container.setLayoutParams(getPopupContainerParams());
        setBackgroundColor(popupInfo.hasShadowBg ? XPopup.getShadowBgColor() : Color.TRANSPARENT);
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(this);
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        dialog.setOnCancelListener(d -> dismiss());
        dialog.getWindow().setSoftInputMode(popupInfo.moveUpToKeyboard
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        dialog.show();
        if (popupInfo.popupAnimation != null) { // ScaleAlphaFromCenter
            container.setScaleX(0.85f);
            container.setScaleY(0.85f);
            container.setAlpha(0f);
            container.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start();
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (dialog == null) return;
        Dialog shown = dialog;
        dialog = null;
        shown.dismiss();
        ((ViewGroup) getParent()).removeView(this);
        if (popupInfo.isDestroyOnDismiss) {
            container.removeAllViews();
            removeView(container);
            created = false;
        }
    }
}
