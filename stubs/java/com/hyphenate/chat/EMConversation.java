/* Stand-in for the Easemob chat SDK's conversation (com.hyphenate.chat.EMConversation): one account's
 * messages with one peer or group, kept in EMClient's in-memory store. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat }

    private final String id;
    private final boolean group;
    private final List<EMMessage> messages = new ArrayList<>();
    private String extField = "";

    EMConversation(String id, boolean group) {
        this.id = id;
        this.group = group;
    }

    public String conversationId() {
        return id;
    }

    public boolean isGroup() {
        return group;
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Adds a message to this conversation only; nothing is sent. */
    public void insertMessage(EMMessage message) {
        messages.add(message);
    }

    public List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public void clearAllMessages() {
        messages.clear();
    }

    public int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage m : messages) if (m.unread) count++;
        return count;
    }

    public void markAllMessagesAsRead() {
        for (EMMessage m : messages) m.unread = false;
    }

    /** Free text the UI kit keeps with the conversation (the pin time). */
    public String getExtField() {
        return extField;
    }

    public void setExtField(String extField) {
        this.extField = extField;
    }

    /** Replaces the stored message that has the same id. */
    void replace(EMMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(message.getMsgId())) messages.set(i, message);
        }
    }

    EMMessage find(String msgId) {
        for (EMMessage m : messages) if (m.getMsgId().equals(msgId)) return m;
        return null;
    }
}
