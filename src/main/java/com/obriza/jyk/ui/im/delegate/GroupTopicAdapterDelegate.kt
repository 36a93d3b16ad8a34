/*
 * Shows custom chat messages whose event is "chatGroupTopic" as topic cards, and opens the topic's
 * detail screen when the bubble is tapped. The delegate pairs an EaseChatRowGroupTopic, which
 * draws the card, with a TopicViewHolder, which handles clicks. On each bind, the row looks up the
 * message's topicId in the shared topicInfoList. When the reply count there differs, it writes the
 * new count into the message params and saves the message through IMManager.updateMessage.
 */
package com.obriza.jyk.ui.im.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obriza.jyk.R
import com.obriza.jyk.data.message.GroupTopicInfo
import com.obriza.jyk.manager.IMManager
import com.obriza.jyk.ui.im.group.GroupTopicDetailActivity
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate
import com.hyphenate.easeui.interfaces.MessageListItemClickListener
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder
import com.hyphenate.easeui.widget.chatrow.EaseChatRow

/**
 * 群话题代理
 */
class GroupTopicAdapterDelegate : EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder>() {

    companion object {
        /**
         * Every row this delegate creates reads this list. Only an entry whose id equals a
         * message's topicId changes that row's count, so an empty list leaves the stored counts as
         * they are.
         */
        var topicInfoList: List<GroupTopicInfo> = listOf()
    }

    override fun isForViewType(item: EMMessage?, position: Int): Boolean {
        // The body cast runs only after the type check succeeds, because && stops at a non-custom
        // type.
        return item?.type == EMMessage.Type.CUSTOM
                && (item.body as EMCustomMessageBody).event() == "chatGroupTopic"
    }

    override fun getEaseChatRow(parent: ViewGroup?, isSender: Boolean): EaseChatRow {
        return EaseChatRowGroupTopic(parent!!.context, isSender)
    }

    override fun createViewHolder(
        view: View?,
        itemClickListener: MessageListItemClickListener?
    ): EaseChatRowViewHolder {
        return TopicViewHolder(view!!, itemClickListener)
    }

    private class EaseChatRowGroupTopic(context: Context?, isSender: Boolean) :
        EaseChatRow(context, isSender) {

        private var topicContentText: TextView? = null
        private var topicReplyText: TextView? = null

        override fun onInflateView() {
            inflater.inflate(
                if (!showSenderType) R.layout.ease_row_received_group_topic
                else R.layout.ease_row_send_group_topic, this
            )
        }

        override fun onFindViewById() {
            topicContentText = findViewById(R.id.topicContentText)
            topicReplyText = findViewById(R.id.topicReplyText)
        }

        override fun onSetUpView() {
            val body = message.body as EMCustomMessageBody
            val params = body.params
            val topicContent = params["topicContent"] ?: ""
            val topicId = params["topicId"] ?: ""
            var receivedCount = params["receivedCount"] ?: "0"

            topicContentText?.text = topicContent

            var isUpdateMsg = false
            // Example: a stored receivedCount of "3" and a matching topic with replyCount 5 give
            // newCount "5". The params are rewritten, the message is saved and the label shows 5.
            // A null replyCount counts as "0".
            topicInfoList.find { it.id == topicId }?.let {
                val newCount = it.replyCount?.toString() ?: "0"
                if (newCount != receivedCount) {
                    params["receivedCount"] = newCount
                    // Assigning the map back puts the change into the body that updateMessage
                    // saves.
                    body.params = params
                    isUpdateMsg = true
                    receivedCount = newCount
                }
            }
            if (isUpdateMsg) {
                IMManager.updateMessage(message)
            }
            topicReplyText?.text = "回复($receivedCount)"
        }
    }

    private class TopicViewHolder(
        itemView: View,
        itemClickListener: MessageListItemClickListener?
    ) : EaseChatRowViewHolder(itemView, itemClickListener) {

        override fun onBubbleClick(message: EMMessage?) {
            super.onBubbleClick(message)
            val body = message?.body as EMCustomMessageBody
            val params = body.params
            val topicId = params["topicId"] ?: ""
            // A message without a topicId opens the detail screen with an empty id.
            GroupTopicDetailActivity.startActivity(context, topicId)
        }

    }

}
