/* Stand-in for EaseIMKit's message delegate (com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate): one
 * kind of message in the chat list. The list asks the registered delegates in order (isForViewType) and
 * builds rows with the first that takes the message. */
package com.hyphenate.easeui.delegate;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public abstract class EaseMessageAdapterDelegate<T, VH extends EaseChatRowViewHolder> {
    public abstract boolean isForViewType(T item, int position);

    public abstract VH createViewHolder(View view, MessageListItemClickListener itemClickListener);

    public abstract EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender);
}
