package com.obriza.jyk.data.event

/**
 * @Description: 退出登陆成功
 */
class LoginOutSuccessEvent
