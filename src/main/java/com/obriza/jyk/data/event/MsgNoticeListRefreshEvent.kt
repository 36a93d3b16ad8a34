package com.obriza.jyk.data.event

/**
 * @Description: 消息列表刷新事件
 */
class MsgNoticeListRefreshEvent
