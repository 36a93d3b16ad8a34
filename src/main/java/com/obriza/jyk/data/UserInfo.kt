/*
 * Holds a user's token, ids, phone, nickname and IM login, all nullable.
 */
package com.obriza.jyk.data

data class UserInfo(
    var token: String?,
    var userId: String?,
    var phone: String?,
    var userNickname: String?,
    var imUserName: String?,
    var imPassword: String?,
)
