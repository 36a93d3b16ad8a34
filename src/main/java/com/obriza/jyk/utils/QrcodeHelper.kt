/*
 * Builds the JSON payloads for the user's own QR code (type 1 plus user id) and for an invite QR
 * code (type 2 plus invite code and user id).
 */
package com.obriza.jyk.utils

import com.obriza.jyk.manager.UserManager
import org.json.JSONObject

/**
 * @package name：com.obriza.jyk.utils
 */
object QrcodeHelper {
    // 自己的二维码
    const val TYPE_MY_QRCODE = 1
    // 邀请码二维码
    const val TYPE_INVITE_QRCODE = 2

    fun generateMyQrcodeStr() = JSONObject().apply {
        put("type", TYPE_MY_QRCODE)
        // The user id is read from UserManager at each call, so it follows whoever is signed in.
        put("userId", UserManager.userId)
    }.toString()

    fun generateMyInviteQrcodeStr(inviteCode: String) = JSONObject().apply {
        put("type", TYPE_INVITE_QRCODE)
        put("inviteCode", inviteCode)
        put("userId", UserManager.userId)
    }.toString()
}
