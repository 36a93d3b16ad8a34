/*
 * Bottom sheet with two choices and a cancel row. Each choice runs its caller-assigned callback
 * and then closes the sheet; cancel only closes it.
 */
package com.obriza.jyk.ui.common.popup

import android.content.Context
import android.widget.TextView
import com.obriza.jyk.R
import com.lxj.xpopup.core.BottomPopupView

//导航框
class NaviPopup(context: Context) : BottomPopupView(context) {
    /**
     * Both callbacks default to no-ops, so a choice left unassigned just dismisses the sheet.
     */
    var baiduBlock: () -> Unit = {}
    var gaodeBlock: () -> Unit = {}
    override fun getImplLayoutId(): Int = R.layout.popup_navi
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.baiduText).setOnClickListener {
            baiduBlock.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.gaodeText).setOnClickListener {
            gaodeBlock.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.cancelText).setOnClickListener {
            dismiss()
        }
    }

}
