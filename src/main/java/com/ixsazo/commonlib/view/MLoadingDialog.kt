/*
 * Keeps one loading dialog in a static field. show first dismisses any current dialog, then builds
 * and shows a new one with the given text.
 */
package com.ixsazo.commonlib.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import com.ixsazo.commonlib.R

/**
 * 全局加载对话框，同一时间只显示一个
 * @className: com.ixsazo.commonlib.view.MLoadingDialog
 */
object MLoadingDialog {
    private var dialog: Dialog? = null

    @JvmStatic
    fun show(context: Context, message: String) {
        // A new show replaces the dialog that is showing.
        dismiss()
        dialog = Dialog(context).apply {
            setContentView(R.layout.dialog_m_loading)
            // A transparent window background leaves only the layout's own drawing visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            findViewById<TextView>(R.id.loadingText).text = message
            // The dialog is not cancelable, so back does not close it; only dismiss does.
            setCancelable(false)
            show()
        }
    }

    /**
     * 关闭对话框；其窗口已不在时会抛出异常，由调用方处理
     */
    @JvmStatic
    fun dismiss() {
        val shown = dialog
        // The field is cleared before dismissing, so even if dismiss throws, the old dialog is not
        // kept.
        dialog = null
        shown?.dismiss()
    }
}
