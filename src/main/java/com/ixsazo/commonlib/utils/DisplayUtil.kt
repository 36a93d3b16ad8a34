/*
 * Hides the soft keyboard and reports the screen width in pixels.
 */
package com.ixsazo.commonlib.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.inputmethod.InputMethodManager

/**
 * 屏幕与软键盘
 * @className: com.ixsazo.commonlib.utils.DisplayUtil
 */
object DisplayUtil {
    /** 收起软键盘：取当前焦点所在的窗口，没有焦点时取 decorView */
    @JvmStatic
    fun hideSoftInputFromWindow(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Any window token of the activity can be used for hiding, so the decor view stands in
        // when nothing has focus.
        val token = (activity.currentFocus ?: activity.window.decorView).windowToken
        // Flags 0 ask for an unconditional hide.
        imm.hideSoftInputFromWindow(token, 0)
    }

    /** 屏幕宽度（px） */
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
