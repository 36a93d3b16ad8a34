package com.obriza.jyk.data.message

/**
 * 回复评论出参
 *
 * @param id 主键
 * @param groupTopicId 话题主键
 * @param groupId 源头圈子主键
 * @param userId 发送人用户主键
 * @param userNickname 发送人昵称
 * @param userName 发送人姓名
 * @param avatar 用户头像
 * @param userRemark 用户备注
 * @param atUserId @人用户主键
 * @param atUserNickName @人昵称
 * @param atUserName @人用户姓名
 * @param atUserRemark @人用户备注
 * @param content 发送内容
 * @param creationTime 创建时间
 * */
data class ReplyGroupTopicInfo(
    var id: String?,
    var groupTopicId: String?,
    var groupId: String?,
    var userId: String?,
    var userNickname: String?,
    var userName: String?,
    var avatar: String?,
    var userRemark: String?,
    var atUserId: String?,
    var atUserNickName: String?,
    var atUserName: String?,
    var atUserRemark: String?,
    var content: String?,
    var creationTime: String?
)
