package com.obriza.jyk.data.mine

/**
 * Unlike EditAuthorizationInfo, this is not Parcelable; inviteAuthList stays mutable.
 */
data class EditStdAuthInfo(
    var stuClass: String,//班级
    var stuMajor: String,//专业
    var stuGrade: String,//年级
    var stuEducation: String,//学历
    var cardUrl: String,//学生证
    var inviteAuthList: ArrayList<String>,//都有人帮我认证
    var schoolName: String,//学校
    var yearTier: String,//年限
)
