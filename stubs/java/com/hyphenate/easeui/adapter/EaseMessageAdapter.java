/* Stand-in for EaseIMKit's message list adapter (com.hyphenate.easeui.adapter.EaseMessageAdapter): the
 * messages of a chat, each shown by the first registered delegate that takes it (or the default one), in
 * its sent or received form. */
package com.hyphenate.easeui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager;
import com.hyphenate.easeui.modules.chat.model.EaseChatItemStyle;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.ArrayList;
import java.util.List;

public class EaseMessageAdapter extends RecyclerView.Adapter<EaseChatRowViewHolder> {
    private final List<EaseMessageAdapterDelegate<EMMessage, ?>> delegates = EaseMessageTypeSetManager.getInstance().newDelegates();
    private final EaseChatItemStyle style;
    private final MessageListItemClickListener listener;
    private List<EMMessage> data = new ArrayList<>();

    public EaseMessageAdapter(EaseChatItemStyle style, MessageListItemClickListener listener) {
        this.style = style;
        this.listener = listener;
    }

    public List<EMMessage> getData() {
        return data;
    }

    public void setData(List<EMMessage> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Delegate index * 2, plus 1 for a sent message. */
    @Override
    public int getItemViewType(int position) {
        EMMessage message = data.get(position);
        int i = 0;
        while (i < delegates.size() - 1 && !delegates.get(i).isForViewType(message, position)) i++;
        return i * 2 + (message.direct() == EMMessage.Direct.SEND ? 1 : 0);
    }

    @Override
    public EaseChatRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EaseMessageAdapterDelegate<EMMessage, ?> delegate = delegates.get(viewType / 2);
        EaseChatRow row = delegate.getEaseChatRow(parent, viewType % 2 == 1);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return delegate.createViewHolder(row, listener);
    }

    @Override
    public void onBindViewHolder(EaseChatRowViewHolder holder, int position) {
        holder.setData(data.get(position), position > 0 ? data.get(position - 1) : null, style);
    }
}
