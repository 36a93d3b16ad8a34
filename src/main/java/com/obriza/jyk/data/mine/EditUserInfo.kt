/*
 * Holds the profile fields a user can edit, each kept as a mutable string.
 */
package com.obriza.jyk.data.mine

/**
 * Every property defaults to an empty string, so a blank instance can be built with no arguments
 * and filled in one field at a time.
 */
data class EditUserInfo(
    var avatar: String = "",
    var userName: String = "",
    var school: String = "",
    var schoolKey: String = "",
    //学院
    var college: String = "",
    //专业
    var major: String = "",
    var grade: String = "",
    //学号
    var stuNo: String = "",
    //班级
    var stuClass: String = "",
    var nickname: String = "",
    var subject: String = "",
    //中学
    var highSchool: String = "",
    var hometown: String  = "",
    var hobby: String  = "",
    //签名
    var signature: String  = "",
    var backgroundImageUrl: String  = ""
)
