/*
 * A centred overlay label with rounded corners that shows the letter touched on an index sidebar.
 * It starts hidden, and show switches it on or off.
 */
package com.obriza.jyk.ui.im.group.contact

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * 触摸 SideBar 时在屏幕中间放大显示当前字母，松手后隐藏
 */
class IndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#99000000"))
            cornerRadius = 8 * resources.displayMetrics.density
        }
        visibility = GONE
    }

    /** letter 为 null 时隐藏 */
    fun show(letter: String?) {
        // Passing null also clears the text, not only the visibility.
        text = letter ?: ""
        visibility = if (letter == null) GONE else VISIBLE
    }
}
