/*
 * Bottom sheet with two share actions and a cancel button; callers supply the actions through the
 * setters.
 */
package com.ixsazo.commonlib.view.popup

import android.content.Context
import android.view.View
import com.ixsazo.commonlib.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 分享面板：微信、朋友圈
 * Each share button dismisses the popup before invoking its block.
 */
class SharePopup(context: Context) : BottomPopupView(context) {

    /**
     * The defaults do nothing, so a button with no block only closes the popup.
     */
    private var weiXinBlock: () -> Unit = {}
    private var weiXinCircleBlock: () -> Unit = {}

    fun setWeiXinBlock(block: () -> Unit) {
        weiXinBlock = block
    }

    fun setWeiXinCircleBlock(block: () -> Unit) {
        weiXinCircleBlock = block
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_share
    }

    override fun onCreate() {
        super.onCreate()
        // Blocks are read at click time, so setting them after the popup is built still takes
        // effect.
        findViewById<View>(R.id.weiXinText).setOnClickListener {
            dismiss()
            weiXinBlock.invoke()
        }
        findViewById<View>(R.id.pengYouText).setOnClickListener {
            dismiss()
            weiXinCircleBlock.invoke()
        }
        // Cancel only closes the popup.
        findViewById<View>(R.id.cancelText).setOnClickListener {
            dismiss()
        }
    }
}
