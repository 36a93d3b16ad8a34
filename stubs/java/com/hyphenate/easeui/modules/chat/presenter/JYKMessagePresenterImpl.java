/* Stand-in for the message presenter of the modified EaseIMKit the app was built against
 * (com.hyphenate.easeui.modules.chat.presenter.JYKMessagePresenterImpl, absent from the published kit): it
 * sends the chat layout's messages, unless the app's OnSendMessageListener refuses. */
package com.hyphenate.easeui.modules.chat.presenter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

public class JYKMessagePresenterImpl {
    private OnSendMessageListener onSendMessageListener;

    public void setOnSendMessageListener(OnSendMessageListener listener) {
        onSendMessageListener = listener;
    }

    /** False when the listener refused and nothing was sent. */
    public boolean sendMessage(EMMessage message) {
        if (onSendMessageListener != null && !onSendMessageListener.canSendMessage()) return false;
        EMClient.getInstance().chatManager().sendMessage(message);
        return true;
    }

    public interface OnSendMessageListener {
        boolean canSendMessage();
    }
}
