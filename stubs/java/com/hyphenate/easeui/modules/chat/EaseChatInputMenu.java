/* Stand-in for EaseIMKit's input menu (com.hyphenate.easeui.modules.chat.EaseChatInputMenu), built in code:
 * the primary menu (text, emoji, more, send) over the emoji menu and the extend menu, which the primary
 * menu's buttons open one at a time. */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class EaseChatInputMenu extends LinearLayout {
    private final EaseChatPrimaryMenu primaryMenu;
    private final EaseEmojiconMenu emojiconMenu;
    private final EaseChatExtendMenu extendMenu;

    EaseChatInputMenu(Context context, EaseChatLayout chatLayout) {
        super(context);
        setOrientation(VERTICAL);
        primaryMenu = new EaseChatPrimaryMenu(context, chatLayout, this);
        emojiconMenu = new EaseEmojiconMenu(context, primaryMenu.editText);
        extendMenu = new EaseChatExtendMenu(context, chatLayout);
        addView(primaryMenu, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(emojiconMenu, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(extendMenu, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        emojiconMenu.setVisibility(GONE);
        extendMenu.setVisibility(GONE);
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public EaseChatExtendMenu getChatExtendMenu() {
        return extendMenu;
    }

    public EaseEmojiconMenu getEmojiconMenu() {
        return emojiconMenu;
    }

    /** Opens the given menu and closes the other, or closes it when it is open. */
    void toggle(View menu) {
        boolean open = menu.getVisibility() != VISIBLE;
        emojiconMenu.setVisibility(GONE);
        extendMenu.setVisibility(GONE);
        menu.setVisibility(open ? VISIBLE : GONE);
    }
}
