/*
 * Validates phone numbers and passwords against patterns that must match the whole string.
 */
package com.ixsazo.commonlib.utils

/**
 * 正则校验
 * @className: com.ixsazo.commonlib.utils.RegexUtil
 */
object RegexUtil {
    /** 11位手机号 */
    private val PHONE = Regex("^1[3-9]\\d{9}$")

    /** 6-20位字母数字组合：字母和数字都要有 */
    private val PASSWORD = Regex("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,20}$")

    /**
     * 13812345678 passes, but 12812345678 fails because the second digit must be 3 to 9.
     */
    @JvmStatic
    fun isRightPhone(phone: String): Boolean = PHONE.matches(phone)

    /**
     * abc123 passes; abcdef fails for lacking a digit.
     */
    @JvmStatic
    fun isRightPwd(pwd: String): Boolean = PASSWORD.matches(pwd)
}
