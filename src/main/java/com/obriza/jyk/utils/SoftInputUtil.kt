/*
 * Moves input focus to a view and asks the input method to show the soft keyboard for it.
 */
package com.obriza.jyk.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘
 */
object SoftInputUtil {
    /** 给 view 焦点并弹出软键盘 */
    fun showSoftInput(view: View) {
        // Focus comes first because the keyboard is shown only for the focused view. SHOW_IMPLICIT
        // is a request the system may decline.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
