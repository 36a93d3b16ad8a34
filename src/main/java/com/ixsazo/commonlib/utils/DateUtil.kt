/*
 * Formats a millisecond timestamp given as a string, using the device's default time zone.
 */
package com.ixsazo.commonlib.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间格式化：参数是毫秒时间戳的字符串
 * @className: com.ixsazo.commonlib.utils.DateUtil
 */
object DateUtil {
    @JvmStatic
    fun formatYMDHM(ms: String): String = format(ms, "yyyy-MM-dd HH:mm")

    @JvmStatic
    fun formatYMDHMSS(ms: String): String = format(ms, "yyyy-MM-dd HH:mm:ss")

    /**
     * A non-numeric string makes toLong throw NumberFormatException; a new formatter is built on
     * each call.
     */
    private fun format(ms: String, pattern: String): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(ms.toLong()))
}
