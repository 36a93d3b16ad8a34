package com.obriza.jyk.data.home

/**
 * 注册信息
 */
data class RegisterInfo(
    var extensionCode: String?     // 推荐码
)
