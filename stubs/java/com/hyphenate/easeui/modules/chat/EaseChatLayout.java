/* Stand-in for the modified EaseIMKit's chat layout (com.hyphenate.easeui.modules.chat.EaseChatLayout): the
 * message list over the input menu, built in code. It opens the conversation (a group's conversation joins
 * the group), sends messages through its presenter (JYKMessagePresenterImpl) and reloads the list when a
 * message is sent or one arrives for this conversation. Listener calls run synchronously. */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;
import com.hyphenate.easeui.modules.chat.presenter.JYKMessagePresenterImpl;

import java.util.List;

public class EaseChatLayout extends LinearLayout {
    private final EaseChatMessageListLayout messageListLayout;
    private final EaseChatInputMenu inputMenu;
    private final JYKMessagePresenterImpl presenter = new JYKMessagePresenterImpl();
    private String conversationId;
    private boolean group;
    private OnChatLayoutListener listener;
    // The fragment whose addMsgAttrsBeforeSend sees each message before it is sent.
    EaseChatFragment owner;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage m : messages) {
                if (conversationId.equals(group ? m.getTo() : m.getFrom())) {
                    messageListLayout.loadDefaultData();
                    return;
                }
            }
        }
    };

    private final MessageListItemClickListener rowListener = new MessageListItemClickListener() {
        @Override
        public boolean onBubbleClick(EMMessage message) {
            return listener != null && listener.onBubbleClick(message);
        }

        @Override
        public boolean onBubbleLongClick(View v, EMMessage message) {
            return listener != null && listener.onBubbleLongClick(v, message);
        }

        @Override
        public void onUserAvatarClick(String username, EMMessage message) {
            if (listener != null) listener.onUserAvatarClick(username, message);
        }

        @Override
        public void onUserAvatarLongClick(String username, EMMessage message) {
            if (listener != null) listener.onUserAvatarLongClick(username, message);
        }
    };

    EaseChatLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        messageListLayout = new EaseChatMessageListLayout(context);
        addView(messageListLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputMenu = new EaseChatInputMenu(context, this);
        addView(inputMenu, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /** chatType 1 = one-to-one, 2 = group. */
    void init(String conversationId, int chatType) {
        this.conversationId = conversationId;
        group = chatType == 2;
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId,
                group ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
        messageListLayout.init(conversation, rowListener);
    }

    void setOnChatLayoutListener(OnChatLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDetachedFromWindow();
    }

    public EaseChatMessageListLayout getChatMessageListLayout() {
        return messageListLayout;
    }

    public EaseChatInputMenu getChatInputMenu() {
        return inputMenu;
    }

    public JYKMessagePresenterImpl getPresenter() {
        return presenter;
    }

    void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, conversationId));
    }

    public void sendImageMessage(Uri imageUri) {
        sendMessage(EMMessage.createImageSendMessage(imageUri, false, conversationId));
    }

    public void sendLocationMessage(double latitude, double longitude, String address) {
        sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, address, conversationId));
    }

    /** A failed send is reported through onChatError. */
    public void sendMessage(EMMessage message) {
        if (group) message.setChatType(EMMessage.ChatType.GroupChat);
        if (owner != null) owner.addMsgAttrsBeforeSend(message);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                if (listener != null) listener.onChatError(code, error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        if (presenter.sendMessage(message)) messageListLayout.loadDefaultData();
    }

    void onExtendMenuItemClick(View view, int itemId) {
        if (listener != null) listener.onChatExtendMenuItemClick(view, itemId);
    }

    void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) listener.onTextChanged(s, start, before, count);
    }
}
