/*
 * Carries one club activity notice as plain data, with no logic of its own.
 */
package com.obriza.jyk.data.message

/**
 * Every property is nullable and mutable.
 */
data class AssociationActNoticeInfo(
    //活动外部ID
    var id: String?,
    var clubId: String?,
    //活动ID
    var activityId: String?,
    var title: String?,
    //活动名称
    var description: String?,
    //是否已读
    var isRead: Boolean?,
    //时间
    var creationTime: String?,
    //活动logo
    var avatar: String?,
    //用户id
    var toUserId: String?
)
