/*
 * Holds the publishing user's nickname, avatar, major and id, all nullable.
 */
package com.obriza.jyk.contract.home

data class ActPersonInfo(
    var userNickname: String?,      //  发布活动用户昵称
    var userHead: String?,          //  发布活动用户头像
    var schoolMajor: String?,       //  发布活动用户专业
    var userId: String?             //  发布活动用户id
)
