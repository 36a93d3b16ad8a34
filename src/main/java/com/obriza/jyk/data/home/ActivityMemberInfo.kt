/*
 * Holds one member's profile parsed by Gson; SerializedName maps JSON keys like userNickname and
 * userHead onto shorter property names, and every field is nullable.
 */
package com.obriza.jyk.data.home

import com.google.gson.annotations.SerializedName

data class ActivityMemberInfo(
    var userId: String?,
    @SerializedName("userNickname")
    var name: String?,
    @SerializedName("userHead")
    var avatar: String?,
    @SerializedName("schoolMajor")
    var major: String?,
    var college: String?,
    @SerializedName("yearTier")
    var grade: String?,
    @SerializedName("userSex")
    var gender: Int?,
    var gradeLv: Int?,
    var isMyConcernedHe: Int?
)
