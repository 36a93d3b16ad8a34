/*
 * Shows a centered permission tip dialog built from popup_permission2_tip with three choices. Each
 * click asks the dialog to close and then runs the matching callback. A callback the caller never
 * sets does nothing.
 */
package com.ixsazo.commonlib.view.popup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.ixsazo.commonlib.R

class PermissionTip2Popup(context: Context) : CenterPopupView(context) {

    /**
     * The click listeners read these properties when clicked, so a callback set any time before
     * the click is the one that runs.
     */
    var agreeCallback: (() -> Unit) = {}
    var disagreeCallback: (() -> Unit) = {}
    var backCallback: (() -> Unit) = {}

    override fun getImplLayoutId(): Int {
        return R.layout.popup_permission2_tip
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.backText).setOnClickListener {
            dismiss()
            backCallback.invoke()
        }
        findViewById<View>(R.id.disagreeText).setOnClickListener {
            dismiss()
            disagreeCallback.invoke()
        }
        findViewById<View>(R.id.agreeText).setOnClickListener {
            dismiss()
            agreeCallback.invoke()
        }
    }
}
