package com.obriza.jyk.data.home

/**
 * 首页-推荐用户信息
 */
data class HomeRecommendUserInfo(
    var userId: String?,     // 用户id
    var userSex: Int?,       // 性别
    var userHead: String?,   // 用户头像
    var userName: String?,   // 用户姓名
    var userNickname: String?,   // 用户昵称
    var schoolName: String?, // 学校名称
    var schoolMajor: String?,    // 学校专业
    var schoolClass: String?,    // 学校班级
    var yearTier: String?,    // 年级
    var gradeLv: Int?,    // 等级
    var subject: String?,    // 学科
    var educationType: String?,    // 学历
    var educationTypeDesc: String,    // 学历描述
)
