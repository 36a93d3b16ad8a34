/* Stand-in for EaseIMKit's extend menu (com.hyphenate.easeui.modules.chat.EaseChatExtendMenu), built in code:
 * camera, album and location items. A tap goes to the chat layout's listener with the item's id; the chat
 * fragment then takes the picture, picks one or starts the map. */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

public class EaseChatExtendMenu extends LinearLayout {
    static final int ITEM_TAKE_PICTURE = 1;
    static final int ITEM_PICTURE = 2;
    static final int ITEM_LOCATION = 3;

    EaseChatExtendMenu(Context context, final EaseChatLayout chatLayout) {
        super(context);
        String[] names = {"拍照", "相册", "位置"};
        int[] ids = {ITEM_TAKE_PICTURE, ITEM_PICTURE, ITEM_LOCATION};
        for (int i = 0; i < ids.length; i++) {
            final int id = ids[i];
            Button item = new Button(context);
            item.setText(names[i]);
            item.setOnClickListener(v -> {
                setVisibility(GONE);
                chatLayout.onExtendMenuItemClick(v, id);
            });
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
