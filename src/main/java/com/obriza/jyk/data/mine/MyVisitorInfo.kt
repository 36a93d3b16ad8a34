package com.obriza.jyk.data.mine

import com.google.gson.annotations.SerializedName

/**
 * @description:访客的信息，字段同关注和粉丝，另有访问时间
 */
data class MyVisitorInfo(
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
    var visitorDate: String?
)
