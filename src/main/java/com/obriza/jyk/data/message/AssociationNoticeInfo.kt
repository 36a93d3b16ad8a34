/*
 * Carries one club notice as plain data, with no logic of its own.
 */
package com.obriza.jyk.data.message

/**
 * Equality covers all nine properties.
 */
data class AssociationNoticeInfo(
    //社团通知id
    var id: String?,
    var fromUserId:String?,
    //用户头像
    var avatar:String?,
    var title: String?,
    var isRead:Boolean?,
    //时间
    var creationTime: String?,
    //社团id
    var clubId:String?,
    //社团logo
    var clubLogo:String?,
    //社团名字
    var description: String?
)
