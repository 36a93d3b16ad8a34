package com.obriza.jyk.data.event

/**
 * @Description: 报名活动
 */
data class JoinActivityEvent(
    var actId:String,
    var isJoinAct:Boolean
)
