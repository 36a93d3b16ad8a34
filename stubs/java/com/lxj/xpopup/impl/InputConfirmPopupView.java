/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the confirm dialog with an input field; confirm passes its text. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    private final CharSequence inputContent, hint;
    private final OnInputConfirmListener inputConfirmListener;
    private EditText editText;

    public InputConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence inputContent,
                                 CharSequence hint, OnInputConfirmListener confirmListener, OnCancelListener cancelListener) {
        super(context, title, content, null, null, null, cancelListener, false);
        this.inputContent = inputContent;
        this.hint = hint;
        this.inputConfirmListener = confirmListener;
    }

    @Override
    protected View createInputView() {
        editText = new EditText(getContext());
        editText.setText(inputContent);
        editText.setHint(hint);
        return editText;
    }

    @Override
    protected void onConfirm() {
        if (inputConfirmListener != null) inputConfirmListener.onConfirm(editText.getText().toString());
    }

    @Override
    protected void onShow() {
        if (popupInfo.autoOpenSoftInput) {
            editText.requestFocus();
            editText.post(() -> ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT));
        }
    }
}
