package com.obriza.jyk.data.message

/**
 * Every field is nullable and mutable, so any value, isMyFriend included, may be missing.
 */
data class AuditUserInfo(
    var applyUserId: String?,//用户ID
    var applyTime: String?,//申请时间
    var applyContent: String?,//申请内容
    var status: Int?,//状态
    var statusDesc: String?,//状态描述
    var source: String?,//来源
    var avatar: String?,//头像
    var userSex: Int?,//用户性别
    var schoolName: String?,//学校
    var college: String?,//学院
    var schoolMajor: String?,//专业
    var yearTier: String?,//级别
    var personalizedSignature: String?,//个性签名
    var userNickname: String?,//昵称
    var userName: String?,//真正姓名
    var isMyFriend: Boolean?//是否为好友
)
