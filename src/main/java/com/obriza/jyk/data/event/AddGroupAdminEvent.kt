package com.obriza.jyk.data.event

/**
 * @Description: 增加协会管理员
 *
 */
class AddGroupAdminEvent
