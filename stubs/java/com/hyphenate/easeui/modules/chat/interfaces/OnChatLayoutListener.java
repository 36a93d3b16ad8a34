/* Stand-in for the modified EaseIMKit's chat listener (com.hyphenate.easeui.modules.chat.interfaces.
 * OnChatLayoutListener); in the modified kit the avatar methods also get the message. The bubble methods
 * return true when they consumed the event. */
package com.hyphenate.easeui.modules.chat.interfaces;

import android.view.View;

import com.hyphenate.chat.EMMessage;

public interface OnChatLayoutListener {
    boolean onBubbleClick(EMMessage message);

    boolean onBubbleLongClick(View v, EMMessage message);

    void onUserAvatarClick(String username, EMMessage message);

    void onUserAvatarLongClick(String username, EMMessage message);

    void onChatExtendMenuItemClick(View view, int itemId);

    void onTextChanged(CharSequence s, int start, int before, int count);

    void onChatError(int code, String errorMsg);
}
