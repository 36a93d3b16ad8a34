package com.obriza.jyk.data.event

/**
 * @Description: 用户关注事件
 */
data class PersonFollowEvent(
    var userId:String?,
    var isFollow:Boolean//true表示关注，false表示取消关注
)
