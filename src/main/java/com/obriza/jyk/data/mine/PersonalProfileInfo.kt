package com.obriza.jyk.data.mine

import com.google.gson.annotations.SerializedName

/**
 * 用户对应的信息
 * */
data class PersonalProfileInfo(
    var userId: String?,
    @SerializedName("userName")
    var realName: String?,
    @SerializedName("userHead")
    var avatar: String?,
    @SerializedName("userNickname")
    var nickName: String?,
    @SerializedName("schoolName")
    var school: String?,   //学校
    var schoolKey: String?,  //学校key
    @SerializedName("college")
    var college: String?,   //学院
    @SerializedName("yearTier")
    var grade: String?,     //年级
    @SerializedName("studentNumber")
    var stuNo: String?,   //学号
    @SerializedName("schoolClass")
    var stuClass: String?,   //班级
    var fansCount: Int?,
    var concernedCount: Int?,
    var shareCount: Int?,
    var isMyConcernedHe: Int?, //是否关注他的人
    var schoolMajor: String?,   //专业
    var subject: String?,
    @SerializedName("highCenter")
    var highSchool: String?,
    var hometown: String?,
    @SerializedName("interest")
    var hobby: String?,
    @SerializedName("personalizedSignature")
    var signature: String?,
    @SerializedName("backgroundImage")
    var backgroundImageUrl: String?,   //背景图
    var isCertification: Boolean?,
    var ocrStatus: Int,
    var isClubCertification: Boolean?,
    var isCompleteData: Boolean?,
    var followedImUserName: String?,
    var isFriend: Boolean?,    //是否是好友
    var gradeLv: Int?,
    var integral: Int?,
    var extensionCode: String?,
    var extensionUserCount: Int?, //我的推广
    var educationTypeStr: String?,  //高考类型
    var userSex: Int?,       //性别
    var totalLikeCount: Int?
)
