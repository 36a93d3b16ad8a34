/*
 * Displays custom chat messages with event "chatGroupActivity" or "shareActivity" as activity
 * cards, and opens the activity's detail page on a tap. Each card is built from JSON stored in the
 * message's actJson param. EaseChatRowAct parses that JSON on every bind, fills the card's views
 * and looks in the shared actList for an entry with the same dynamicActivityId. Any counts or join
 * flag that differ are copied into the parsed object, serialised back into actJson and saved
 * through IMManager.updateMessage. ActViewHolder parses the same JSON on click to get the activity
 * id.
 */
package com.obriza.jyk.ui.im.delegate

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obriza.jyk.R
import com.obriza.jyk.data.message.GroupActMsgInfo
import com.obriza.jyk.manager.IMManager
import com.obriza.jyk.ui.home.ActDetailActivity
import com.obriza.jyk.utils.SpanUtils
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate
import com.hyphenate.easeui.interfaces.MessageListItemClickListener
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder
import com.hyphenate.easeui.widget.chatrow.EaseChatRow
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.GsonUtil

/**
 * 分享活动代理
 */
class ShareActAdapterDelegate : EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder>() {

    companion object {
        /**
         * Every row reads this list. A card refreshes only when an entry here has the same
         * dynamicActivityId as its parsed JSON, so with an empty list cards show the values stored
         * in the message.
         */
        var actList = listOf<GroupActMsgInfo>()
    }

    override fun isForViewType(item: EMMessage?, position: Int): Boolean {
        if (item?.type == EMMessage.Type.CUSTOM) {
            val event = (item.body as EMCustomMessageBody).event()
            return event == "chatGroupActivity" || event == "shareActivity"
        }
        return false
    }

    override fun getEaseChatRow(parent: ViewGroup?, isSender: Boolean): EaseChatRow {
        return EaseChatRowAct(parent!!.context, isSender)
    }

    override fun createViewHolder(
        view: View?,
        itemClickListener: MessageListItemClickListener?
    ): EaseChatRowViewHolder {
        return ActViewHolder(view!!, itemClickListener)
    }

    private class ActViewHolder(
        itemView: View,
        itemClickListener: MessageListItemClickListener?
    ) : EaseChatRowViewHolder(itemView, itemClickListener) {
        override fun onBubbleClick(message: EMMessage?) {
            super.onBubbleClick(message)
            val params = (message!!.body as EMCustomMessageBody).params
            // If parsing actJson or starting the screen throws, the exception is caught and the
            // tap opens nothing. A null activity id is passed as an empty string.
            try {
                val actInfo = GsonUtil.fromJson(
                    params["actJson"],
                    GroupActMsgInfo::class.java
                )
                ActDetailActivity.startActivity(
                    context,
                    actInfo.dynamicActivityId ?: ""
                )
            } catch (e: Exception) {
            }
        }
    }

    private class EaseChatRowAct(context: Context?, isSender: Boolean) :
        EaseChatRow(context, isSender) {

        /**
         * These views are assigned in onFindViewById, and reading one before that call throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var actImage: ImageView
        private lateinit var actNameText: TextView
        private lateinit var actTitleText: TextView
        private lateinit var actTimeText: TextView
        private lateinit var actCountText: TextView
        private lateinit var actCommentText: TextView
        private lateinit var joinText: TextView

        override fun onInflateView() {
            inflater.inflate(
                if (!showSenderType) R.layout.ease_row_received_act
                else R.layout.ease_row_send_act, this
            )
        }

        override fun onFindViewById() {
            actImage = findViewById(R.id.actImage)
            actNameText = findViewById(R.id.actNameText)
            actTitleText = findViewById(R.id.actTitleText)
            actTimeText = findViewById(R.id.actTimeText)
            actCountText = findViewById(R.id.actCountText)
            actCommentText = findViewById(R.id.actCommentText)
            joinText = findViewById(R.id.joinText)
        }

        override fun onSetUpView() {
            val body = message.body as EMCustomMessageBody
            val params = body.params
            try {
                val actInfo = GsonUtil.fromJson(
                    params["actJson"],
                    GroupActMsgInfo::class.java
                )
                // A null activityType leaves a blank in the sentence. The deadline line shows
                // activityStartTime exactly as it appears in the JSON.
                actTitleText.text = "我参加了${actInfo.activityType ?: ""}，你也要来参加吗？"
                GlideHelper.loadImage(context, actImage, actInfo.activityPicture)
                actNameText.text = actInfo.activityName
                actTimeText.text = "截止时间：${actInfo.activityStartTime}"
                // Missing numbers default to 0 and a missing join flag defaults to false, so the
                // comparisons below work on plain values.
                var joinCount = actInfo.activityYetJoin ?: 0
                var limitCount = actInfo.upperLimitNumber ?: 0
                val canJoin = actInfo.isJoinActivity ?: false
                var commentCount = actInfo.commentCount ?: 0

                var isUpdateMsg = false
                // Example: the JSON holds activityYetJoin 5 and commentCount 2, and the shared
                // entry has 7 and 2. joinCount becomes 7, actInfo is updated and isUpdateMsg turns
                // true, while commentCount stays 2.
                actList.find { it.dynamicActivityId == actInfo.dynamicActivityId }?.let {
                    // 活动已经有修改，刷新本地消息
                    if (joinCount != (it.activityYetJoin ?: 0)) {
                        joinCount = it.activityYetJoin ?: 0
                        actInfo.activityYetJoin = joinCount
                        isUpdateMsg = true
                    }
                    if (limitCount != it.upperLimitNumber) {
                        limitCount = it.upperLimitNumber ?: 0
                        actInfo.upperLimitNumber = limitCount
                        isUpdateMsg = true
                    }
                    if (commentCount != (it.commentCount ?: 0)) {
                        commentCount = it.commentCount ?: 0
                        actInfo.commentCount = commentCount
                        isUpdateMsg = true
                    }
                    if (canJoin != it.isJoinActivity) {
                        actInfo.isJoinActivity = it.isJoinActivity ?: false
                        isUpdateMsg = true
                    }
                    if (isUpdateMsg) {
                        // Only the changed fields were copied into actInfo, so re-serialising it
                        // keeps the other parsed values. On the next bind the saved message
                        // matches the shared entry.
                        params["actJson"] = GsonUtil.toJson(actInfo)
                        body.params = params
                        IMManager.updateMessage(message)
                    }
                }
                // With joinCount 7 and limitCount 30 this shows "7/30". The colour and size calls
                // come right after the join count is appended.
                actCountText.text = SpanUtils()
                    .append(joinCount.toString())
                    .setForegroundColor(Color.parseColor("#FF6600"))
                    .setFontSize(14, true)
                    .append("/")
                    .append(limitCount.toString())
                    .create()

                // This runs inside the try block, so if an earlier step throws, this view keeps
                // whatever it showed before.
                actCommentText.text = commentCount.toString()
            } catch (e: Exception) {
            }
        }
    }

}
