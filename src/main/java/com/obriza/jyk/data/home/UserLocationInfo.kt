package com.obriza.jyk.data.home

/**
 * 首页-用户位置信息
 */
data class UserLocationInfo(
    var province: String,
    var city: String,
    var district: String,
    var address: String,
    var latitude: Double,
    var longitude: Double,
)
