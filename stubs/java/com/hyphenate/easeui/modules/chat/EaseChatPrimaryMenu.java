/* Stand-in for EaseIMKit's primary input menu (com.hyphenate.easeui.modules.chat.EaseChatPrimaryMenu), built
 * in code: a text field, an emoji button, a "+" button for the extend menu and a send button. It has no voice
 * input. */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EaseChatPrimaryMenu extends LinearLayout {
    final EditText editText;

    EaseChatPrimaryMenu(Context context, final EaseChatLayout chatLayout, final EaseChatInputMenu inputMenu) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button emoji = new Button(context);
        emoji.setText("☺");
        emoji.setOnClickListener(v -> inputMenu.toggle(inputMenu.getEmojiconMenu()));
        addView(emoji, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        Button more = new Button(context);
        more.setText("+");
        more.setOnClickListener(v -> {
            hideSoftKeyboard();
            inputMenu.toggle(inputMenu.getChatExtendMenu());
        });
        addView(more, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = editText.getText().toString();
            if (text.isEmpty()) return;
            chatLayout.sendTextMessage(text);
            editText.setText("");
        });
        addView(send, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                chatLayout.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** The stand-in has no voice input, so every style shows the same text menu. */
    public void setMenuShowType(EaseInputMenuStyle style) {
    }
}
