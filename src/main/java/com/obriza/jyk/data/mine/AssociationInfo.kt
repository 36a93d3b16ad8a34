package com.obriza.jyk.data.mine

/**
 * @param clubLogo 协会logo
 * @param clubId 协会Id
 * @param clubName 协会姓名
 * @param userName 会长姓名
 * @param memberSum 成员总数
 * @param activitySum 活动总数
 * */
data class AssociationInfo(
    var clubLogo: String?,
    var clubId: String?,
    var clubName: String?,
    var userName: String?,
    var memberSum: Int?,
    var activitySum: Int?,
)
