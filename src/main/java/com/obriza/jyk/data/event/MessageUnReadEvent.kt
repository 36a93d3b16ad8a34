package com.obriza.jyk.data.event

/**
 * 消息未读红点显示事件
 */
class MessageUnReadEvent(var isShowRedDot:Boolean)
