package com.obriza.jyk.data.event

/**
 * @Description: 群聊刷新事件
 */
class GroupChatRefreshEvent
