/*
 * Holds a club member's profile parsed by Gson, renaming JSON keys like yearTier and userSex to
 * grade and gender; it lacks ActivityMemberInfo's college field.
 */
package com.obriza.jyk.data.home

import com.google.gson.annotations.SerializedName

data class AssociationMemberInfo(
    var userId: String?,
    @SerializedName("userNickname")
    var name: String?,
    @SerializedName("userHead")
    var avatar: String?,
    @SerializedName("schoolMajor")
    var major: String?,
    @SerializedName("yearTier")
    var grade: String?,
    @SerializedName("userSex")
    var gender: Int?,
    var gradeLv: Int?,
    var isMyConcernedHe: Int?
)
