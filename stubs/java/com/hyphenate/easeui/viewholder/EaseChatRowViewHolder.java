/* Stand-in for EaseIMKit's message view holder (com.hyphenate.easeui.viewholder.EaseChatRowViewHolder): holds
 * a chat row and binds messages to it. Subclasses act on bubble clicks that the list's listener left. */
package com.hyphenate.easeui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.modules.chat.model.EaseChatItemStyle;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatRowViewHolder extends RecyclerView.ViewHolder {
    private final MessageListItemClickListener itemClickListener;

    public EaseChatRowViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView);
        this.itemClickListener = itemClickListener;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void onBubbleClick(EMMessage message) {
    }

    public void setData(EMMessage message, EMMessage previous, EaseChatItemStyle style) {
        ((EaseChatRow) itemView).setUpView(message, previous, style, itemClickListener, this);
    }
}
