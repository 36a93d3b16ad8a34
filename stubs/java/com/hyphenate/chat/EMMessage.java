/* Stand-in for the Easemob chat SDK's message (com.hyphenate.chat.EMMessage). A message made here is sent
 * from the account logged in when it was made (getFrom). EMChatManager.sendMessage stores it in the sender's
 * conversation and a copy of it (direct RECEIVE, unread) in each receiver's. Attributes are strings, the
 * only kind the app sets. */
package com.hyphenate.chat;

import android.net.Uri;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CUSTOM }

    public enum Direct { SEND, RECEIVE }

    public enum ChatType { Chat, GroupChat }

    public enum Status { CREATE, SUCCESS, FAIL }

    private final String msgId;
    private final Type type;
    private final Direct direct;
    private final String from;
    private String to;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private long msgTime = System.currentTimeMillis();
    private EMMessageBody body;
    private final Map<String, String> attributes = new HashMap<>();
    private EMCallBack statusCallback;
    boolean unread;

    private EMMessage(String msgId, Type type, Direct direct, String from) {
        this.msgId = msgId;
        this.type = type;
        this.direct = direct;
        this.from = from;
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(UUID.randomUUID().toString(), type, Direct.SEND, EMClient.getInstance().getCurrentUser());
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return create(Type.TXT, new EMTextMessageBody(content), to);
    }

    public static EMMessage createImageSendMessage(Uri imageUri, boolean sendOriginalImage, String to) {
        return create(Type.IMAGE, new EMImageMessageBody(imageUri), to);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String address, String to) {
        return create(Type.LOCATION, new EMLocationMessageBody(address, latitude, longitude), to);
    }

    private static EMMessage create(Type type, EMMessageBody body, String to) {
        EMMessage m = createSendMessage(type);
        m.body = body;
        m.to = to;
        return m;
    }

    /** The copy a receiver's conversation keeps: same id and content, its own body and attributes. */
    EMMessage receivedCopy() {
        EMMessage m = new EMMessage(msgId, type, Direct.RECEIVE, from);
        m.to = to;
        m.chatType = chatType;
        m.status = Status.SUCCESS;
        m.msgTime = msgTime;
        m.body = body.copy();
        m.attributes.putAll(attributes);
        m.unread = true;
        return m;
    }

    public String getMsgId() { return msgId; }
    public Type getType() { return type; }
    public Direct direct() { return direct; }
    public String getFrom() { return from; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    public ChatType getChatType() { return chatType; }
    public void setChatType(ChatType chatType) { this.chatType = chatType; }
    public Status getStatus() { return status; }
    public void setStatus(Status status) { this.status = status; }
    public long getMsgTime() { return msgTime; }
    public EMMessageBody getBody() { return body; }
    public void setBody(EMMessageBody body) { this.body = body; }

    /** The other side of a one-to-one chat: the receiver for the logged-in sender, otherwise the sender. */
    public String getUserName() {
        return from != null && from.equals(EMClient.getInstance().getCurrentUser()) ? to : from;
    }

    public String getStringAttribute(String name, String defaultValue) {
        String value = attributes.get(name);
        return value != null ? value : defaultValue;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    /** Told of the outcome of sendMessage, synchronously. */
    public void setMessageStatusCallback(EMCallBack callback) {
        statusCallback = callback;
    }

    EMCallBack statusCallback() {
        return statusCallback;
    }
}
