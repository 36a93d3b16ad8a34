package com.obriza.jyk.data.event

/**
 * @Description: 删除好友
 */
class DeleteFriendEvent
