/*
 * Splits a group notice's users into received and not-received lists.
 */
package com.obriza.jyk.data.message

import java.util.ArrayList

/**
 * Either list may be null, which differs from empty.
 */
data class GroupNoticeReceiveInfo(
    // 已收到
    var receivedUsers: ArrayList<NoticeUserInfo>?,
    // 未收到
    var notReceivedUsers: ArrayList<NoticeUserInfo>?
)
