package com.obriza.jyk.data.event

import com.obriza.jyk.data.message.GroupNoticeInfo

/**
 * @Description:发布群通知
 */
data class PublishNoticeEvent(
    var noticeInfo: GroupNoticeInfo?
)
