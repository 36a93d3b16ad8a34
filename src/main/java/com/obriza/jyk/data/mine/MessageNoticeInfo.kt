package com.obriza.jyk.data.mine

/**
 * 消息列表
 */
data class MessageNoticeInfo(
    //消息类型
    var noticeType: String?,
    //类型描述
    var noticeTypeDesc: String?,
    //图标
    var logo: String?,
    //标题
    var title: String?,
    //最近一条消息标题
    var description: String?,
    //最近一条消息时间
    var noticeTime: String?,
    //未读消息数量
    var notReadCount: Int?
)
