package com.obriza.jyk.data.message

/**
 * 群话题Info
 */

data class GroupTopicInfo(
    var id: String?,
    var groupId: String?,
    var userId: String?,
    var userName: String?,
    var content: String?,
    var avatar: String?,
    var isAdmin: Boolean?,
    var creationTime: String?,
    var replyCount: Int?
)
