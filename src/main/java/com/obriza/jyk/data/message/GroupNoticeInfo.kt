package com.obriza.jyk.data.message

/**
 * 群公告Info
 */

data class GroupNoticeInfo(
    var id: String?,
    var groupId: String?,
    var bulletinContent: String?,
    var publisherUserId: String?,
    var creationTime: String?,
    var receivedCount: Int?,
    var avatar: String?,
    var userName: String?,
    var userNickname: String?,
    var isReceived: String?
)
