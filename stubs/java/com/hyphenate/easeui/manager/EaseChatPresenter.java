/* Stand-in for EaseIMKit's global chat presenter (com.hyphenate.easeui.manager.EaseChatPresenter): a message
 * listener that EaseIM.addChatPresenter hangs on the chat manager; the app's subclass does the work. */
package com.hyphenate.easeui.manager;

import com.hyphenate.EMMessageListener;

public abstract class EaseChatPresenter implements EMMessageListener {
}
