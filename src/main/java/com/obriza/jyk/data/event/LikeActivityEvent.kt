package com.obriza.jyk.data.event

/**
 * @Description:点赞活动
 *
 */
data class LikeActivityEvent(
    var actId:String,
    var isLikeAct:Boolean
)
