package com.obriza.jyk.ui.im

import com.obriza.jyk.data.event.ConversationRefreshEvent
import com.obriza.jyk.data.event.MessageUnReadEvent
import com.obriza.jyk.manager.DBManager
import com.obriza.jyk.manager.IMManager
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.manager.EaseChatPresenter
import org.greenrobot.eventbus.EventBus

/**
 * 全局消息监听（IMManager 初始化时注册到 EaseIM）
 * Every received message may carry its sender's nickname and avatar (jykName, jykAvatar); they are cached
 * for the chat UI. Then the Msg tab shows its red dot and the conversation list refreshes.
 */
class ChatPresenter private constructor() : EaseChatPresenter() {

    companion object {
        private val instance = ChatPresenter()

        @JvmStatic
        fun getInstance(): ChatPresenter = instance
    }

    override fun onMessageReceived(messages: List<EMMessage>) {
        var isUserChanged = false
        messages.forEach {
            if (DBManager.updateEaseUserByEMMessage(it)) {
                isUserChanged = true
            }
        }
        // 有用户昵称、头像变化时刷新内存缓存
        if (isUserChanged) {
            IMManager.updateEaseUserListFromDB()
        }
        //消息Tab显示红点
        EventBus.getDefault().post(MessageUnReadEvent(true))
        //刷新会话列表
        EventBus.getDefault().post(ConversationRefreshEvent(null))
    }
}
