/* Stand-in for EaseIMKit's message row style (com.hyphenate.easeui.modules.chat.model): what
 * EaseChatMessageListLayout's setters set and its rows read when they bind. Sizes are pixels; 0 keeps the
 * view's own size. */
package com.hyphenate.easeui.modules.chat.model;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class EaseChatItemStyle {
    public Drawable avatarDefaultSrc;
    public int avatarShapeType;
    public boolean showNickname;
    public int itemTextColor = Color.BLACK;
    public int itemTextSize;
    public int timeTextColor = Color.GRAY;
    public int timeTextSize;
}
