/*
 * A bottom sheet for filtering associations with two mutually exclusive choices, "joined" and
 * "all". Tapping either choice highlights it, greys the other and records the selection in
 * currentFilterStr. Reset greys both choices. Confirm hands the recorded value to confirmBlock and
 * then dismisses the sheet.
 */
package com.obriza.jyk.ui.home.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.obriza.jyk.R
import com.lxj.xpopup.core.BottomPopupView

class HomeAssociationFilterPopup(context: Context) : BottomPopupView(context) {
    var confirmBlock: ((isJoin: String) -> Unit) = {}
    /**
     * Holds "1" for the joined filter and "0" for all, and starts as "0".
     */
    private var currentFilterStr: String = "0"
    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_asso_filter
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.closeImage).setOnClickListener {
            dismiss()
        }
        val joinText = findViewById<TextView>(R.id.joinText)
        val allText = findViewById<TextView>(R.id.allText)
        joinText.setOnClickListener {
            joinText.setTextColor(Color.WHITE)
            joinText.setBackgroundResource(R.drawable.bg_main_color_button_round)
            allText.setTextColor(Color.BLACK)
            allText.setBackgroundResource(R.drawable.shape_round_grey_color_f8f8f8)
            currentFilterStr = "1"
        }
        allText.setOnClickListener {
            allText.setTextColor(Color.WHITE)
            allText.setBackgroundResource(R.drawable.bg_main_color_button_round)
            joinText.setTextColor(Color.BLACK)
            joinText.setBackgroundResource(R.drawable.shape_round_grey_color_f8f8f8)
            currentFilterStr = "0"
        }
        // Reset leaves neither choice highlighted but stores "0". Confirming after a reset
        // therefore sends the same value as choosing all.
        findViewById<View>(R.id.resetText).setOnClickListener {
            joinText.setTextColor(Color.BLACK)
            joinText.setBackgroundResource(R.drawable.shape_round_grey_color_f8f8f8)
            allText.setTextColor(Color.BLACK)
            allText.setBackgroundResource(R.drawable.shape_round_grey_color_f8f8f8)
            currentFilterStr = "0"
        }
        findViewById<View>(R.id.confirmText).setOnClickListener {
            // The selection reaches the caller only here. Closing the sheet with closeImage
            // discards it, but the value stays in this instance.
            confirmBlock(currentFilterStr)
            dismiss()
        }
    }
}
