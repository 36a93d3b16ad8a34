/* Stand-in for the Easemob chat SDK's chat manager (com.hyphenate.chat.EMChatManager), over EMClient's
 * in-memory store. sendMessage delivers at once: the message gets status SUCCESS and goes into the
 * sender's conversation; a copy goes into the receiver's conversation (one-to-one) or into every other
 * member's (group; the members are the stand-in server's, and a sender who is not one fails with 602). If a
 * receiver is the account logged in here, the message listeners hear it. Everything runs synchronously, on
 * the caller's thread. */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> listeners = new ArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** The conversations are already in memory. */
    public void loadAllConversations() {
    }

    /** The logged-in account's conversations (none when logged out). */
    public Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        return user == null ? new HashMap<>() : new HashMap<>(client.conversationsOf(user));
    }

    /** The "server" is the same store, so this gives the local conversations. Error 201: not logged in. */
    public void asyncFetchConversationsFromServer(EMValueCallBack<Map<String, EMConversation>> callback) {
        if (client.getCurrentUser() == null) callback.onError(201, "User is not logged in");
        else callback.onSuccess(getAllConversations());
    }

    /** Null when the logged-in account has no such conversation. */
    public EMConversation getConversation(String id) {
        String user = client.getCurrentUser();
        return user == null ? null : client.conversationsOf(user).get(id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation c = getConversation(id);
        if (c != null || !createIfNotExists || client.getCurrentUser() == null) return c;
        return client.conversation(client.getCurrentUser(), id, type == EMConversation.EMConversationType.GroupChat);
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        String user = client.getCurrentUser();
        return user != null && client.conversationsOf(user).remove(id) != null;
    }

    public EMMessage getMessage(String msgId) {
        for (EMConversation c : getAllConversations().values()) {
            EMMessage m = c.find(msgId);
            if (m != null) return m;
        }
        return null;
    }

    /** Saves a changed message in the logged-in account's conversation. */
    public void updateMessage(EMMessage message) {
        for (EMConversation c : getAllConversations().values()) c.replace(message);
    }

    public void sendMessage(EMMessage message) {
        String from = message.getFrom();
        if (from == null || message.getTo() == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (message.statusCallback() != null) message.statusCallback().onError(201, "User is not logged in");
            return;
        }
        boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
        String to = message.getTo();
        List<String> receivers = Collections.singletonList(to);
        try {
            if (group) {
                receivers = client.groupManager().members(to);
                if (!receivers.contains(from)) throw new EMClient.Failure(602, "User is not in the group");
            }
        } catch (EMClient.Failure e) {
            message.setStatus(EMMessage.Status.FAIL);
            if (message.statusCallback() != null) message.statusCallback().onError(e.code, e.getMessage());
            return;
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        client.conversation(from, to, group).insertMessage(message);
        for (String receiver : receivers) {
            if (receiver.equals(from)) continue;
            EMMessage copy = message.receivedCopy();
            client.conversation(receiver, group ? to : from, group).insertMessage(copy);
            if (receiver.equals(client.getCurrentUser())) {
                for (EMMessageListener l : new ArrayList<>(listeners)) l.onMessageReceived(Collections.singletonList(copy));
            }
        }
        if (message.statusCallback() != null) message.statusCallback().onSuccess();
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
