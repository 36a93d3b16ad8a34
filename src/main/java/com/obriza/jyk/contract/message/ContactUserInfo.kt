/*
 * Holds a contact's profile as a data class whose properties are all nullable var fields, so
 * readers must handle missing values.
 */
package com.obriza.jyk.contract.message

data class ContactUserInfo(
    var userId: String?,
    var userNickname: String?,
    var avatar: String?,
    var schoolMajor: String?,
    var yearTier: String?,
    var schoolClass: String?,
    var isMineFriend: Boolean?,
    var focusCount: Int?,
    var fansCount: Int?,
    var likeItCount: Int?,
    var userSex: Int?
)
