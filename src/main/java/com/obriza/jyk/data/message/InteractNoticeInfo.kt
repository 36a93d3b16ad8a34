package com.obriza.jyk.data.message

/**
 * 互动消息
 */

data class InteractNoticeInfo (
    var id: String?,
    var fromUserId: String?,
    var fromUserNickName: String?,
    var toUserId: String?,
    var toDynamicActivityId: String?,
    var avatar: String?,
    var title: String?,
    var description: String?,
    var isRead: Boolean?,
    var dynamicPictureUrl: String?,
    var creationTime: String?
)
