/*
 * Holds one friend's identifiers, avatar and names; every field may be null.
 */
package com.obriza.jyk.data.message

data class FriendInfo(
    var userId: String?,
    var avatar: String?,
    var userName: String?,//真正姓名
    var hxUserName: String?,
    var userNickname: String?//昵称
)
