package com.obriza.jyk.data.message

/**
 * 群组详情
 */
data class GroupDetail(
    var id: String?,
    var groupName: String?,
    var groupType: Int?,
    var superAdminUserId: String?,
    var groupMemberCount: Int?,
    var creationTime: String?,
    var hxGroupId: String?
)
