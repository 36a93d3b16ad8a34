/*
 * Shows custom messages carrying the "chatGroupActivity" or "shareActivity" event as an activity
 * card in the chat list. The adapter picks this delegate through isForViewType, builds an
 * EaseChatRowGroupAct for the row and wraps its view in an ActViewHolder for clicks. The row
 * inflates a sent or received layout and binds its seven child views in onFindViewById. It then
 * fills them in onSetUpView, so the lateinit fields must be set before set-up runs.
 */
package com.obriza.jyk.ui.im.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obriza.jyk.R
import com.obriza.jyk.utils.SpanUtils
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate
import com.hyphenate.easeui.interfaces.MessageListItemClickListener
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder
import com.hyphenate.easeui.widget.chatrow.EaseChatRow
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.ToastUtils

class GroupActivityAdapterDelegate : EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder>() {

    override fun isForViewType(item: EMMessage, position: Int): Boolean {
        // Both event names lead to the same row; the type test comes first, so the body casts only
        // run on custom messages.
        return if (item.type == EMMessage.Type.CUSTOM
            && ((item.body as EMCustomMessageBody).event() == "chatGroupActivity"
                    || (item.body as EMCustomMessageBody).event() == "shareActivity")
        ) {
            true
        } else {
            false
        }
    }

    override fun createViewHolder(view: View, itemClickListener: MessageListItemClickListener?): EaseChatRowViewHolder {
        return ActViewHolder(view, itemClickListener)
    }


    @SuppressLint("SetTextI18n")
    override fun getEaseChatRow(parent: ViewGroup, isSender: Boolean): EaseChatRow? {
        return EaseChatRowGroupAct(parent.context, isSender)
    }

    class EaseChatRowGroupAct(context: Context, isSender: Boolean) : EaseChatRow(context, isSender) {

        private lateinit var titleText: TextView
        private lateinit var actImage: ImageView
        private lateinit var actNameText: TextView
        private lateinit var dateText: TextView
        private lateinit var signUpText: TextView
        private lateinit var personCountText: TextView
        private lateinit var commentCountText: TextView

        override fun onInflateView() {
            // showSenderType selects the send layout when true and the received layout otherwise,
            // so both layouts need every id looked up in onFindViewById.
            inflater.inflate(
                if (!showSenderType)
                    R.layout.ease_row_received_group_act
                else
                    R.layout.ease_row_send_group_act, this
            )
        }

        override fun onFindViewById() {
            titleText = findViewById(R.id.titleText)
            actImage = findViewById(R.id.actImage)
            actNameText = findViewById(R.id.actNameText)
            dateText = findViewById(R.id.dateText)
            signUpText = findViewById(R.id.signUpText)
            personCountText = findViewById(R.id.personCountText)
            commentCountText = findViewById(R.id.commentCountText)

        }

        @SuppressLint("SetTextI18n")
        override fun onSetUpView() {
            // The cast throws if message is null or its body is not custom, so this relies on
            // isForViewType having routed only custom messages here.
            val body = message?.body as EMCustomMessageBody
            val params = body.params

            titleText.text = "我创建了一个游泳活动，大家快来看看吧！"

            val url = "https://img2.baidu.com/it/u=1789118836,2336488753&fm=15&fmt=auto"
            GlideHelper.loadImage(context, actImage, url)

            actNameText.text = "明德大二游泳比赛"
            dateText.text = "报名时间：2021年8月31..."
            // SpanUtils builds one styled string: the first appended part gets size 14 and the
            // given color, while the "/20人" suffix keeps the default style. This gives "4/20人"
            // with only the 4 highlighted.
            personCountText.text =
                SpanUtils().append("4").setFontSize(14, true).setForegroundColor(Color.parseColor("#FF6600"))
                    .append("/20人").create()
            commentCountText.text = "20"

            // A new listener is set on each set-up, replacing any listener left on a recycled row.
            signUpText.setOnClickListener {
                ToastUtils.showShort("点击了报名")
            }

        }

    }

    private class ActViewHolder(itemView: View, itemClickListener: MessageListItemClickListener?) :
        EaseChatRowViewHolder(itemView, itemClickListener) {


        override fun onBubbleClick(message: EMMessage?) {
            super.onBubbleClick(message)
            ToastUtils.showShort("点击活动了。。。。。。。。")
        }
    }

}
