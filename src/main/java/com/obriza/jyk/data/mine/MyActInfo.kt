package com.obriza.jyk.data.mine

import com.obriza.jyk.data.PictureInfo
import com.google.gson.annotations.SerializedName

/**
 * @description: 我的活动
 */
data class MyActInfo (
    //活动图
    @SerializedName("jykPicturesVO")
    var imageList:List<PictureInfo>?,
    @SerializedName("activityName")
    var actName:String?,
    @SerializedName("activityYetJoin")
    var joinCount:Int?,
    @SerializedName("upperLimitNumber")
    var memberCount:Int?,
    @SerializedName("activitySite")
    var actPlace:String?,
    @SerializedName("friendJoin")
    var friendCount:Int?,
    @SerializedName("activityType")
    var actType:String?,
    @SerializedName("isActivityPast")
    var actState:Int?,
    var dynamicActivityId:String?
)
