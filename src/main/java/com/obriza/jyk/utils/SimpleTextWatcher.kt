/*
 * A TextWatcher whose three callbacks do nothing, so a subclass overrides only the ones it needs.
 */
package com.obriza.jyk.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * 空实现的 TextWatcher，子类只需重写用到的方法
 */
open class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Here the Editable is declared non-null, unlike the CharSequence of the other two callbacks.
     */
    override fun afterTextChanged(s: Editable) {}
}
