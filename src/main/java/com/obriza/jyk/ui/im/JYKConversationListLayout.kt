/*
 * Extends the EaseUI conversation list with one-time loading, a custom empty view, a pin, unpin
 * and delete popup menu, and taps that open a group or single chat. A host calls initConversation
 * to set the list up. On a first run with no local conversations, it first fetches conversations
 * from the server and then loads the list whether the fetch succeeds or fails. Tapping a row
 * resolves a title from the group name or the IM user's nickname before starting the matching chat
 * screen. When group conversations finish loading, loadGroupConversationBlock receives the same
 * list.
 */
package com.obriza.jyk.ui.im

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.obriza.jyk.R
import com.obriza.jyk.manager.IMManager
import com.obriza.jyk.manager.UserManager
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.easeui.interfaces.OnItemClickListener
import com.hyphenate.easeui.modules.conversation.EaseConversationListLayout
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo

/**
 * 会话页面
 */
class JYKConversationListLayout : EaseConversationListLayout {

    /**
     * Set at the end of initConversation so that repeat calls return early; it becomes true before
     * the asynchronous server fetch calls back.
     */
    private var isInit: Boolean = false

    /**
     * A host may replace this callback; by default it does nothing, and it runs after the
     * superclass has handled the group list.
     */
    var loadGroupConversationBlock: (List<EaseConversationInfo>) -> Unit = {}

    /**
     * JvmOverloads generates both the (Context) and the (Context, AttributeSet) constructors, so
     * the view can be built in code or inflated from XML.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null)
            : super(context, attrs)

    fun initConversation() {
        if (isInit) {
            return
        }
        init()
        // The server is consulted only on a first run, and then only when the local store holds no
        // conversations; every other branch loads directly.
        if (UserManager.isFirstRun()) {
            val allConversations = EMClient.getInstance().chatManager().allConversations
            if (allConversations.isEmpty()) {
                // 本地无聊天记录,尝试从服务器获取
                EMClient.getInstance().chatManager().asyncFetchConversationsFromServer(object : EMValueCallBack<Map<String, EMConversation>> {
                    override fun onSuccess(value: Map<String, EMConversation>) {
                        // The fetched map itself is not used; the list comes from loadDefaultData.
                        loadDefaultData()
                    }
                    // On failure the list still loads from local data.
                    override fun onError(error: Int, errorMsg: String) {
                        loadDefaultData()
                    }

                })
            } else {
                loadDefaultData()
            }
        } else {
            loadDefaultData()
        }
        isInit = true
    }

    override fun initViews() {
        super.initViews()
        // The conversation_list_no_data layout is shown whenever the adapter has no items.
        listAdapter.setEmptyView(R.layout.conversation_list_no_data)
    }

    override fun initListener() {
        super.initListener()
        // 设置会话菜单点击事件
        setOnPopupMenuItemClickListener { menuItem, position ->
            val conversationInfo = getItem(position)
            // Menu actions apply only to rows backed by an EMConversation; returning true marks
            // the click consumed, and other rows or unknown item ids return false.
            if (conversationInfo.info is EMConversation) {
                when (menuItem.itemId) {
                    // 取消置顶
                    R.id.action_con_cancel_top -> {
                        cancelConversationTop(position, conversationInfo)
                        return@setOnPopupMenuItemClickListener true
                    }

                    R.id.action_con_delete -> {
                        deleteConversation(position, conversationInfo)
                        return@setOnPopupMenuItemClickListener true
                    }

                    R.id.action_con_make_top -> {
                        makeConversationTop(position, conversationInfo)
                        return@setOnPopupMenuItemClickListener true
                    }

                    else -> return@setOnPopupMenuItemClickListener false
                }
            }
            return@setOnPopupMenuItemClickListener false
        }
        // 设置会话点击事件
        setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val conversationInfo = listAdapter.getItem(position)
                // Rows reaching this point must hold an EMConversation, otherwise the cast throws
                // ClassCastException.
                val emConversation = conversationInfo.info as EMConversation
                var title = emConversation.conversationId()
                if (conversationInfo.isGroup) {
                    // 群聊
                    val group = EMClient.getInstance().groupManager()
                            .getGroup(title)
                    // Falls back to the conversation id when the group manager has no such group,
                    // so an id "123" with no cached group becomes the title "123".
                    title = if (group != null) group.groupName else title
                    GroupChatActivity.startActivity(context, emConversation.conversationId(), title)
                } else {
                    val easeUserInfo = IMManager.getEaseUserInfo(title)
                    // Uses the IM user's nickname when one is known; otherwise the conversation id
                    // serves as both chat target and display name.
                    val nickname = easeUserInfo?.nickname ?: title
                    SingleChatActivity.startActivity(context, title, nickname, true)
                }
            }

        })
    }

    override fun loadConversationListSuccess(data: MutableList<EaseConversationInfo>) {
        super.loadConversationListSuccess(data)
    }

    /**
     * 群会话列表加载完成
     */
    override fun loadGroupConversationListSuccess(list: MutableList<EaseConversationInfo>) {
        super.loadGroupConversationListSuccess(list)
        // Invoked after the superclass call, so the block sees the list after the layout has
        // handled it.
        loadGroupConversationBlock(list)
    }
}
