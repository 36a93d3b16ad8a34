package com.obriza.jyk.data.event

/**
 * @Description: 会话页面刷新事件
 */
data class ConversationRefreshEvent(var type:Int?)
