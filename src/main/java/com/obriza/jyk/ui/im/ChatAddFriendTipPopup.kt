/*
 * Positioned XPopup showing an add-friend tip whose button runs the caller's callback and then
 * closes the popup.
 */
package com.obriza.jyk.ui.im

import android.content.Context
import android.view.View
import com.obriza.jyk.R
import com.lxj.xpopup.core.PositionPopupView

class ChatAddFriendTipPopup(context: Context) : PositionPopupView(context) {
    /**
     * Defaults to a no-op, so an unassigned callback still lets the button dismiss.
     */
    var addFriendBlock: (() -> Unit) = {}

    override fun getImplLayoutId(): Int {
        return R.layout.popup_add_friend_tip
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.addFriendBtn).setOnClickListener {
            addFriendBlock()
            dismiss()
        }
    }

}
