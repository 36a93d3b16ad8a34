package com.obriza.jyk.data.event

import com.hyphenate.chat.EMMessage

/**
 * @Description: 群通知标记已收到
 */
data class GroupNoticeMarkReceivedEvent(
    var message: EMMessage?
)
