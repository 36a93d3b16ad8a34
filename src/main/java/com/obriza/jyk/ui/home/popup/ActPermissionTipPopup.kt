/*
 * A centered dialog asking the user to agree or disagree. The link text opens the statement page
 * and leaves the dialog open. The agree and disagree buttons each dismiss the dialog first and
 * then run their callback, which does nothing unless the caller assigns it.
 */
package com.obriza.jyk.ui.home.popup

import android.content.Context
import android.view.View
import com.obriza.jyk.R
import com.obriza.jyk.utils.JumpUtil
import com.lxj.xpopup.core.CenterPopupView

class ActPermissionTipPopup(context: Context) : CenterPopupView(context) {
    var agreeCallback: (() -> Unit) = {}
    var disagreeCallback: (() -> Unit) = {}
    override fun getImplLayoutId(): Int {
        return R.layout.popup_act_permission_tip
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.agreeLinkText).setOnClickListener {
            JumpUtil.toStatementAndSafeH5(getContext())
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
