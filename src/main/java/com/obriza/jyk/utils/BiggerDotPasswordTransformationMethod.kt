/*
 * Shows a larger filled circle instead of the platform's small bullet in masked password text. The
 * superclass masks the text first, and the result is wrapped so that every character read checks
 * for the bullet and substitutes the big dot.
 */
package com.obriza.jyk.utils

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * @package name：com.obriza.jyk.utils
 */
class BiggerDotPasswordTransformationMethod : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        val originTrans = super.getTransformation(source, view)
        return PasswordCharSequence(originTrans)
    }

    private class PasswordCharSequence(private val sequence: CharSequence) : CharSequence by sequence {

        // 指定圆点字符为 U+25CF ●
        // 其他可选字符
        // • U+2022
        // ● U+25CF
        // ◌ U+25CC
        // ﹒U+fe52
        val dot = '\u2022'
        val bigDot = '\u25CF'

        /**
         * Only get is overridden; length, subSequence and the rest come straight from the masked
         * text through delegation, so the swap happens at each read and nothing is copied.
         */
        override fun get(index: Int): Char = if (sequence[index] == dot) bigDot else sequence[index]
    }
}
