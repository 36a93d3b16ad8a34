/* Stand-in for EaseIMKit's message row listener (com.hyphenate.easeui.interfaces.MessageListItemClickListener):
 * what a chat row reports to its list. The bubble methods return true when they consumed the event. */
package com.hyphenate.easeui.interfaces;

import android.view.View;

import com.hyphenate.chat.EMMessage;

public interface MessageListItemClickListener {
    boolean onBubbleClick(EMMessage message);

    boolean onBubbleLongClick(View v, EMMessage message);

    void onUserAvatarClick(String username, EMMessage message);

    void onUserAvatarLongClick(String username, EMMessage message);
}
