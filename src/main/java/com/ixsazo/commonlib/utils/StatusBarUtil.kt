/*
 * Sets the status bar colour, makes it transparent with content drawn beneath it, or switches its
 * icons between light and dark.
 */
package com.ixsazo.commonlib.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * 状态栏：颜色、透明（内容延伸到状态栏下）、深色文字
 * @className: com.ixsazo.commonlib.utils.StatusBarUtil
 */
object StatusBarUtil {
    @JvmStatic
    fun setColor(activity: Activity, color: Int) {
        val window = activity.window
        // The translucent flag would lay its own tint over the bar, and statusBarColor only takes
        // effect once FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    @JvmStatic
    fun setTransparent(activity: Activity) {
        setColor(activity, Color.TRANSPARENT)
        val decorView = activity.window.decorView
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // reported insets steady.
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** dark 为 true 时状态栏文字和图标为深色 */
    @JvmStatic
    fun setTextDark(activity: Activity, dark: Boolean) {
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Clearing with and/inv removes only the light-bar bit and keeps the other flags.
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
