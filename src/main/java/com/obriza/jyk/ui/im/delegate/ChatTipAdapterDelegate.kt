/*
 * Renders custom chat messages whose event is "chatTipEvent" as a tip row in the EaseUI message
 * list. The list asks isForViewType whether this delegate applies. getEaseChatRow then builds a
 * TipEaseChatRow, and createViewHolder wraps its view in a TipViewHolder. The row inflates one
 * fixed layout and then looks up its text view, in that order, through the EaseChatRow callbacks.
 */
package com.obriza.jyk.ui.im.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate
import com.hyphenate.easeui.interfaces.MessageListItemClickListener
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder
import com.hyphenate.easeui.widget.chatrow.EaseChatRow

class ChatTipAdapterDelegate : EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder>() {

    override fun isForViewType(item: EMMessage, position: Int): Boolean {
        // The type check runs first, so the cast to EMCustomMessageBody is only tried on custom
        // messages; for any other type the && short-circuits and the result is false.
        return if (item.type == EMMessage.Type.CUSTOM && (item.body as EMCustomMessageBody).event() == "chatTipEvent") {
            true
        } else {
            false
        }
    }

    override fun createViewHolder(view: View, itemClickListener: MessageListItemClickListener?): EaseChatRowViewHolder {
        return TipViewHolder(view, itemClickListener)
    }


    @SuppressLint("SetTextI18n")
    override fun getEaseChatRow(parent: ViewGroup, isSender: Boolean): EaseChatRow {
        return TipEaseChatRow(parent.context, isSender)
    }

    /**
     * One layout serves both directions; isSender is only handed on to the base class.
     */
    private class TipEaseChatRow(context: Context, isSender: Boolean) : EaseChatRow(context, isSender) {

        private lateinit var contentText: TextView

        override fun onInflateView() {
            inflater.inflate(com.obriza.jyk.R.layout.ease_row_chat_tip, this)
        }

        override fun onFindViewById() {
            contentText = findViewById(com.obriza.jyk.R.id.contentText)
        }

        override fun onSetUpView() {
        }

    }

    private class TipViewHolder(itemView: View, itemClickListener: MessageListItemClickListener?) :
        EaseChatRowViewHolder(itemView, itemClickListener) {

        override fun onBubbleClick(message: EMMessage?) {
            super.onBubbleClick(message)
        }
    }

}
