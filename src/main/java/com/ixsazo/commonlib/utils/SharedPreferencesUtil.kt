/*
 * Reads and writes strings and booleans in one private preferences file, share_data.
 */
package com.ixsazo.commonlib.utils

import android.content.Context

/**
 * SharedPreferences 读写
 * @className: com.ixsazo.commonlib.utils.SharedPreferencesUtil
 */
object SharedPreferencesUtil {
    private const val FILE_NAME = "share_data"

    private fun sp(context: Context) = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun putString(context: Context, key: String, value: String) {
        // apply writes to disk in the background, so the value can be read at once but may not be
        // stored yet.
        sp(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getString(context: Context, key: String, defValue: String): String {
        // A stored null comes back as defValue.
        return sp(context).getString(key, defValue) ?: defValue
    }

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        sp(context).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean {
        // A key stored with another type makes getBoolean throw ClassCastException.
        return sp(context).getBoolean(key, defValue)
    }
}
