package com.obriza.jyk.data.event

/**
 * @Description: 点赞动态
 */
data class LikeDynamicEvent(
    var id:String,
    var isLike:Boolean
)
