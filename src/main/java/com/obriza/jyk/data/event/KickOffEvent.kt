package com.obriza.jyk.data.event

/**
 * @Description: 被踢下线
 */
data class KickOffEvent(
    var code:Int
)
