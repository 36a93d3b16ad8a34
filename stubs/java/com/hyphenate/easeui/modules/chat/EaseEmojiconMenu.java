/* Stand-in for EaseIMKit's emoji menu (com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu in the kit),
 * built in code: a row of emoji that a tap types into the text field. */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EaseEmojiconMenu extends LinearLayout {
    private static final String[] EMOJI = {"😀", "😂", "😊", "😍", "😭", "👍", "🙏", "🎉", "❤"};

    EaseEmojiconMenu(Context context, final EditText editText) {
        super(context);
        for (final String emoji : EMOJI) {
            TextView view = new TextView(context);
            view.setText(emoji);
            view.setTextSize(24);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> editText.getText().insert(Math.max(editText.getSelectionStart(), 0), emoji));
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
