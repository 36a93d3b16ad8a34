/*
 * Turns timestamps into short Chinese display strings: a message time through EaseDateUtils, the
 * interval between two formatted times, and an elapsed-time label relative to now. Parse failures
 * are swallowed, yielding the input string or an empty string.
 */
package com.obriza.jyk.utils

import android.content.Context
import com.hyphenate.easeui.utils.EaseDateUtils
import java.text.SimpleDateFormat
import java.util.Locale

object TimeUtil {

    /**
     * 将 "yyyy-MM-dd HH:mm:ss" 格式的时间转换为消息时间显示格式，解析失败时返回原字符串
     */
    fun getMsgNoticeTimeString(context: Context, timeString: String): String {
        var result = timeString
        try {
            val messageTime =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(timeString)
            result = EaseDateUtils.getTimestampString(context, messageTime)
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Returns an empty string when either time fails to parse or actTime is not after nowTime;
     * otherwise units cascade by integer division, e.g. 3725 seconds gives 62 minutes, hence
     * 1小时2分.
     */
    fun computeActTime(nowTime: String, actTime: String): String {
        try {
            val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = sdf1.parse(nowTime)!!
            val date2 = sdf1.parse(actTime)!!
            if (date.time < date2.time) {
                val sec = (date2.time - date.time) / 1000

                if (sec < 60) {
                    return "${sec}秒"
                }
                val min = sec / 60
                if (min < 60) {
                    return "${min}分钟"
                }
                val hour = min / 60
                if (hour < 24) {
                    return "${hour}小时${min % 60}分"
                }
                // Beyond a day, leftover hours and minutes are kept, e.g. 90000 seconds is 1500
                // minutes and 25 hours, giving 1天1小时0分.
                return "${hour / 24}天${hour % 24}小时${min % 60}分"
            }
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * startDate is epoch milliseconds; a startDate in the future gives negative seconds and lands
     * in the first branch.
     */
    fun convert(startDate: Long): String {
        val sec: Long = (System.currentTimeMillis() - startDate) / 1_000
        if (sec < 60) {
            return "刚刚"
        }
        val min = sec / 60
        if (min < 60) {
            return "${min}分钟前"
        }
        val hour = min / 60
        if (hour < 24) {
            return "${hour}小时前"
        }
        val day = hour / 24
        if (day < 30) {
            return "${day}天前"
        }
        // Months are 30-day blocks and years are 12 of those, e.g. 400 days gives 13 months, hence
        // 1年前.
        val mon = day / 30
        val year = mon / 12
        return if (mon < 12) {
            "${mon}月前"
        } else {
            "${year}年前"
        }
    }

}
