/* Stand-in for the EaseIMKit entry point (com.hyphenate.easeui.EaseIM) of the modified kit the app was built
 * against. It starts the in-memory chat stand-in (EMClient), keeps the user provider for the kit's views and
 * hangs the chat presenters on the chat manager as message listeners. */
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.manager.EaseChatPresenter;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

public class EaseIM {
    private static final EaseIM instance = new EaseIM();
    private EaseUserProfileProvider userProvider;

    public static EaseIM getInstance() {
        return instance;
    }

    public boolean init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
        return true;
    }

    public void setUserProvider(EaseUserProfileProvider provider) {
        userProvider = provider;
    }

    public EaseUserProfileProvider getUserProvider() {
        return userProvider;
    }

    public void addChatPresenter(EaseChatPresenter presenter) {
        EMClient.getInstance().chatManager().addMessageListener(presenter);
    }
}
