package com.obriza.jyk.data.mine

/**
 * @description: 我的协会
 */
data class MyAssociationInfo(
    var userId:String?,
    var clubId:String?,
    var clubName:String?,
    var clubLogo:String?,
    var schoolName:String?,
    var auditStatus:Int?,
)
