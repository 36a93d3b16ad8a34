/*
 * Holds one user match from a search: profile and school fields, the isMyConcernedHe flag and
 * three counts, with every field nullable.
 */
package com.obriza.jyk.data

data class SearchUserInfo(
    var userId: String?,
    var userNickname: String?,
    var userHead: String?,
    var userSex: Int?,
    var gradeLv: Int?,
    var schoolMajor: String?,
    var schoolClass: String?,
    var yearTier: String?,
    var isMyConcernedHe: Boolean?,
    var concernedCount: Int?,
    var fansCount: Int?,
    var likeCount: Int?,
)
