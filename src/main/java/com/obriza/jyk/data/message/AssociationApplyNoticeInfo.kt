package com.obriza.jyk.data.message

/**
 * Only clubId is non-null; every other field, auditStatus included, may be null.
 */
data class AssociationApplyNoticeInfo(
    //申请记录id
    var id:String?,
    //申请状态
    var auditStatus:Int?,
    //用户头像
    var avatar:String?,
    //申请社团id
    var clubId:String,
    //申请名称
    var title:String?,

    var fromUserId:String?,
    //申请用户昵称
    var fromUserNickName:String?,
    //是否已读
    var isRead:Boolean?,
    //申请时间
    var creationTime:String?,
    var description: String?
)
