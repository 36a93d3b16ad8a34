/*
 * Shows custom "chatGroupNotice" messages as group notice rows and keeps their receipt state in
 * step. The sender sees how many members have received the notice. That count comes from the
 * shared noticeInfoList when it has a matching entry, and it is written back into the stored
 * message. A receiver sees a confirm button that posts a GroupNoticeMarkReceivedEvent on the
 * EventBus, and tapping a sent notice's bubble opens its detail screen.
 */
package com.obriza.jyk.ui.im.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obriza.jyk.data.event.GroupNoticeMarkReceivedEvent
import com.obriza.jyk.data.message.GroupNoticeInfo
import com.obriza.jyk.manager.IMManager
import com.obriza.jyk.ui.im.group.GroupAdminNoticeDetailActivity
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate
import com.hyphenate.easeui.interfaces.MessageListItemClickListener
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder
import com.hyphenate.easeui.widget.chatrow.EaseChatRow
import org.greenrobot.eventbus.EventBus

class GroupNoticeAdapterDelegate : EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder>() {

    override fun isForViewType(item: EMMessage, position: Int): Boolean {
        return if (item.type == EMMessage.Type.CUSTOM && (item.body as EMCustomMessageBody).event() == "chatGroupNotice") {
            true
        } else {
            false
        }
    }

    override fun createViewHolder(view: View, itemClickListener: MessageListItemClickListener?): EaseChatRowViewHolder {
        return NoticeViewHolder(view, itemClickListener)
    }


    @SuppressLint("SetTextI18n")
    override fun getEaseChatRow(parent: ViewGroup, isSender: Boolean): EaseChatRow {
        return EaseChatRowGroupNotice(parent.context, isSender)
    }

    private class EaseChatRowGroupNotice(context: Context, isSender: Boolean) : EaseChatRow(context, isSender) {

        /**
         * These are nullable rather than lateinit, so each use goes through ?. and a missing view
         * is simply skipped.
         */
        private var noticeContentText: TextView? = null
        private var noticeConfirmText: TextView? = null
        private var noticeCountText: TextView? = null

        override fun onInflateView() {
            inflater.inflate(
                if (!showSenderType)
                    com.obriza.jyk.R.layout.ease_row_received_group_notice
                else
                    com.obriza.jyk.R.layout.ease_row_send_group_notice, this
            )
        }

        override fun onFindViewById() {
            noticeContentText = findViewById(com.obriza.jyk.R.id.noticeContentText)
            noticeConfirmText = findViewById(com.obriza.jyk.R.id.noticeConfirmText)
            noticeCountText = findViewById(com.obriza.jyk.R.id.noticeCountText)
        }

        @SuppressLint("SetTextI18n")
        override fun onSetUpView() {
            val body = message?.body as EMCustomMessageBody
            val params = body.params
            // Each param falls back to a default when absent, and all are compared as strings, so
            // counts and flags match as text such as "0" and "true".
            val noticeContent = params["noticeContent"] ?: ""
            val noticeId = params["noticeId"] ?: ""
            var receivedCount = params["receivedCount"] ?: "0"
            val isReceived = params["isReceived"] ?: "false"

            noticeContentText?.text = noticeContent
            if (isSender) {
                //获取最新的receivedCount
                val noticeInfo = noticeInfoList.find { it.id == noticeId }
                if (noticeInfo != null) {
                    // A null server count becomes "0". The message is only written when the counts
                    // differ: for example, a stored "2" with a listed 5 stores "5".
                    val serverCount = (noticeInfo.receivedCount ?: "0").toString()
                    if (serverCount != receivedCount) {
                        receivedCount = serverCount
                        //不等的情况下保存下来
                        params["receivedCount"] = receivedCount
                        // The edited map is set back on the body and the message is saved through
                        // IMManager, so the next bind starts from the new count.
                        body.params = params
                        IMManager.updateMessage(message)
                    }
                }
                // A count of "0" shows a "no one has received it" text instead of "0人收到".
                if (receivedCount == "0") {
                    noticeCountText?.text = "暂无人收到"
                } else {
                    noticeCountText?.text = "${receivedCount}人收到"
                }
            } else {
                if(isReceived == "true"){
                    noticeConfirmText?.text = "我已收到"
                    noticeConfirmText?.setTextColor(Color.parseColor("#ADADAD"))
                }
                else{
                    noticeConfirmText?.text = "点击收到"
                    noticeConfirmText?.setTextColor(Color.parseColor("#49DCE6"))
                }

                // The click only posts the event while the flag read at bind time is "false". The
                // row does not change the flag itself, so its text changes only when the message
                // is bound again.
                noticeConfirmText?.setOnClickListener {
                    //如果未收到
                    if(isReceived == "false"){
                        EventBus.getDefault().post(GroupNoticeMarkReceivedEvent(message))
                    }
                }
            }

        }

    }

    private class NoticeViewHolder(itemView: View, itemClickListener: MessageListItemClickListener?) :
        EaseChatRowViewHolder(itemView, itemClickListener) {

        override fun onBubbleClick(message: EMMessage) {
            super.onBubbleClick(message)
            val body = message.body as EMCustomMessageBody
            val noticeId = body.params["noticeId"] ?: ""
            // Only sent notices open the detail screen; for received notices the bubble click does
            // just the base handling.
            if(message.direct() == EMMessage.Direct.SEND){
                GroupAdminNoticeDetailActivity.startActivity(context, noticeId)
            }
        }
    }

    companion object {
        /**
         * Each sender row's set-up reads this list to find its notice by id; while the list is
         * empty, the stored counts are left as they are.
         */
        var noticeInfoList = listOf<GroupNoticeInfo>()
    }

}
