package com.obriza.jyk.data.event

/**
 * @Description: 注册成功
 */
data class RegisterSuccessEvent(
    var phone:String
)
