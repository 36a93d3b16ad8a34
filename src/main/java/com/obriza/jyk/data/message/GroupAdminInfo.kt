package com.obriza.jyk.data.message

/**
 * 群管理员
 */
data class GroupAdminInfo(
    var id: String?,
    var groupId: String?,
    var userId: String?,
    var hxUserName: String?,
    var avatar: String?,
    var userNickname: String?,
    var userName: String?,
    var userRemark: String?,
    var isSuperAdmin: Boolean?,
    var isAdmin: Boolean?,
    var creationTime: String?,
    /**
     * 是否处于管理模式
     */
    var isDeleteMode: Boolean = false
)
