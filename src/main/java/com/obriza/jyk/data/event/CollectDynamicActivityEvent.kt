package com.obriza.jyk.data.event

/**
 * @Description: 收藏活动
 */
data class CollectDynamicActivityEvent(
    var id:String,
    var isCollect:Boolean
)
