/*
 * Holds a helper that takes an EMMessage and a string flag.
 */
package com.obriza.jyk.ui.im.group

import com.hyphenate.chat.EMMessage

object GroupHelper {
    fun updateNoticeMessageIsReceived(message: EMMessage, isReceived: String) {
    }
}
