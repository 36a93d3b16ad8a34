/*
 * Shows short or long toasts through the global application context, so no Activity is needed.
 */
package com.ixsazo.commonlib.utils

import android.widget.Toast
import com.ixsazo.commonlib.base.BaseApplication

/**
 * Toast 提示
 * @className: com.ixsazo.commonlib.utils.ToastUtils
 */
object ToastUtils {
    @JvmStatic
    fun showShort(msg: String) {
        // Throws if BaseApplication.onCreate has not yet set application.
        Toast.makeText(BaseApplication.application, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showLong(msg: String) {
        Toast.makeText(BaseApplication.application, msg, Toast.LENGTH_LONG).show()
    }
}
