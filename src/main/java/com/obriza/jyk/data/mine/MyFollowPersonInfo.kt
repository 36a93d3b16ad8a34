package com.obriza.jyk.data.mine

import com.google.gson.annotations.SerializedName

/**
 * @description:关注和粉丝的信息
 */
data class MyFollowPersonInfo(
    var userId:String?,
    @SerializedName("userNickname")
    var name:String?,
    @SerializedName("userHead")
    var avatar:String?,
    @SerializedName("schoolMajor")
    var major:String?,
    var college:String?,
    @SerializedName("yearTier")
    var grade:String?,
    @SerializedName("userSex")
    var gender:Int?,
    var isFollow:Boolean,
    var gradeLv:Int?
)
