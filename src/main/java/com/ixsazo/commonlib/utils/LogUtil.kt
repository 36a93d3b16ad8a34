/*
 * Writes error-level messages to Logcat under the one fixed tag commonlib.
 */
package com.ixsazo.commonlib.utils

import android.util.Log

/**
 * 日志
 * @className: com.ixsazo.commonlib.utils.LogUtil
 */
object LogUtil {
    private const val TAG = "commonlib"

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
