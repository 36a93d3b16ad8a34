/*
 * Builds styled text in segments. Each append records where its text starts, and the set methods
 * cover the span from that start to the current end. Styles therefore apply only to the latest
 * segment, and create hands back the builder.
 */
package com.obriza.jyk.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * 富文本拼接：append 开始一段文字，其后的 set 方法作用于这一段，create 返回结果。
 * 例：SpanUtils().append("12").setBold().append("关注").setFontSize(12, true).create()
 */
class SpanUtils {
    private val builder = SpannableStringBuilder()
    /**
     * Start offset of the latest appended segment; before any append it is 0, so a set call styles
     * nothing.
     */
    private var start = 0

    fun append(text: CharSequence): SpanUtils {
        start = builder.length
        builder.append(text)
        return this
    }

    /** isDp 为 true 时 size 按 dp，否则按 px */
    fun setFontSize(size: Int, isDp: Boolean): SpanUtils = span(AbsoluteSizeSpan(size, isDp))

    fun setForegroundColor(color: Int): SpanUtils = span(ForegroundColorSpan(color))

    fun setBold(): SpanUtils = span(StyleSpan(Typeface.BOLD))

    /**
     * Returns the builder itself, so calls made after create still change the returned text.
     */
    fun create(): SpannableStringBuilder = builder

    private fun span(what: Any): SpanUtils {
        // For append("12").setBold().append("关注"), bold covers 0..2 and a later span covers 2..4.
        // EXCLUSIVE_EXCLUSIVE keeps later appends from inheriting a span.
        builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
