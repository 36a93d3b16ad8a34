/*
 * Shows a centered permission tip dialog built from popup_permission_tip. Agree and disagree close
 * it, then run callbacks the caller sets. Two link texts run their own callbacks and leave the
 * dialog open.
 */
package com.ixsazo.commonlib.view.popup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.ixsazo.commonlib.R

class PermissionTipPopup(context: Context) : CenterPopupView(context) {

    var agreeCallback: (() -> Unit) = {}
    var disagreeCallback: (() -> Unit) = {}
    var serviceBlock: (() -> Unit) = {}
    var privateBlock: (() -> Unit) = {}

    override fun getImplLayoutId(): Int {
        return R.layout.popup_permission_tip
    }

    override fun onCreate() {
        super.onCreate()
        // These two listeners never call dismiss, so the dialog stays showing after their
        // callbacks run.
        findViewById<View>(R.id.agreeOneText).setOnClickListener {
            serviceBlock.invoke()
        }
        findViewById<View>(R.id.agreeTwoText).setOnClickListener {
            privateBlock.invoke()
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
