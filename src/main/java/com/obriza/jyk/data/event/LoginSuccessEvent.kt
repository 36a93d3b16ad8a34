package com.obriza.jyk.data.event

/**
 * @Description: 登陆成功
 *
 */
class LoginSuccessEvent
