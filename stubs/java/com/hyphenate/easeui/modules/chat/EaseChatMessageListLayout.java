/* Stand-in for EaseIMKit's message list (com.hyphenate.easeui.modules.chat.EaseChatMessageListLayout): the
 * messages of the open conversation in a RecyclerView built in code, newest at the bottom. Loading marks the
 * conversation read. Its setters style the rows (the modified kit also has the getters). */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.modules.chat.model.EaseChatItemStyle;

import java.util.List;

public class EaseChatMessageListLayout extends FrameLayout {
    private final EaseChatItemStyle style = new EaseChatItemStyle();
    private final RecyclerView recyclerView;
    private EMConversation conversation;
    private EaseMessageAdapter messageAdapter;

    EaseChatMessageListLayout(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    void init(EMConversation conversation, MessageListItemClickListener listener) {
        this.conversation = conversation;
        messageAdapter = new EaseMessageAdapter(style, listener);
        recyclerView.setAdapter(messageAdapter);
    }

    public void loadDefaultData() {
        conversation.markAllMessagesAsRead();
        // This takes every message the conversation holds in memory at once, while the kit's
        // loadDefaultData loads one page of messages from the local database.
        List<EMMessage> messages = conversation.getAllMessages();
        messageAdapter.setData(messages);
        if (!messages.isEmpty()) recyclerView.scrollToPosition(messages.size() - 1);
    }

    public void refreshMessage(EMMessage message) {
        List<EMMessage> data = messageAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getMsgId().equals(message.getMsgId())) messageAdapter.notifyItemChanged(i);
        }
    }

    public void notifyDataSetChanged() {
        messageAdapter.notifyDataSetChanged();
    }

    /** Null until the chat is opened. */
    public EaseMessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    public void setAvatarDefaultSrc(Drawable src) {
        style.avatarDefaultSrc = src;
    }

    /** 1 = round avatars. */
    public void setAvatarShapeType(int shapeType) {
        style.avatarShapeType = shapeType;
    }

    public void showNickname(boolean show) {
        style.showNickname = show;
    }

    public void setItemTextColor(int color) {
        style.itemTextColor = color;
    }

    public int getItemTextSize() {
        return style.itemTextSize;
    }

    /** Pixels. */
    public void setItemTextSize(int size) {
        style.itemTextSize = size;
    }

    public int getTimeTextSize() {
        return style.timeTextSize;
    }

    /** Pixels. */
    public void setTimeTextSize(int size) {
        style.timeTextSize = size;
    }

    public int getTimeTextColor() {
        return style.timeTextColor;
    }

    public void setTimeTextColor(int color) {
        style.timeTextColor = color;
    }
}
