package com.obriza.jyk.data.event

/**
 * @Description: 更改个人信息
 *
 */
class EditPersonalInfoEvent
