package com.obriza.jyk.data.mine

import com.google.gson.annotations.SerializedName

/**
 * 个人中心信息
 */
data class MineInfo(
    //关注数
    @SerializedName(value = "concernedCount")
    var followCount: Int?,
    //粉丝数
    var fansCount: Int?,
    //访客数量
    @SerializedName(value = "callerCount")
    var visitorCount: Int?,
    //社团数量
    @SerializedName(value = "clubCount")
    var associationCount: Int?
)
