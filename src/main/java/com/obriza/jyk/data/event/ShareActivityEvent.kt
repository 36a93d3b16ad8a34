package com.obriza.jyk.data.event

/**
 * @Description: 分享
 *
 */
data class ShareActivityEvent(
    var actId:String
)
