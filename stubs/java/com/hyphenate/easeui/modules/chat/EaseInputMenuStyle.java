/* Stand-in for EaseIMKit's input menu styles (com.hyphenate.easeui.modules.chat.EaseInputMenuStyle): the one
 * the app sets. */
package com.hyphenate.easeui.modules.chat;

public enum EaseInputMenuStyle {
    DISABLE_VOICE
}
