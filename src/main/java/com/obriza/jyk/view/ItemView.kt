/*
 * Inflates a title, a content text with an optional right arrow, and a bottom line into this
 * FrameLayout. It fills them from the ItemView XML attributes once, at construction. Callers can
 * change the content text later through contentTextView.
 */
package com.obriza.jyk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.obriza.jyk.R
import com.obriza.jyk.databinding.ItemViewLayoutBinding

/**
 * 设置页样式的一行：标题、右侧内容（可带箭头）和底部分割线，由 XML 属性 title、content、showArrow、
 * showLine 设置；箭头和分割线默认显示
 */
class ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Declared before init, so it is already inflated when init adds it. Passing false leaves the
     * adding to addView.
     */
    private val binding: ItemViewLayoutBinding =
        ItemViewLayoutBinding.inflate(LayoutInflater.from(context), this, false)

    /** 右侧内容文字 */
    val contentTextView: TextView
        get() = binding.tvContent

    init {
        addView(binding.root)
        // With null attrs, as when built in code, every attribute takes its default.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemView)
        binding.tvTitle.text = typedArray.getString(R.styleable.ItemView_item_title) ?: ""
        binding.tvContent.text = typedArray.getString(R.styleable.ItemView_item_content) ?: ""
        // A missing attribute counts as true, so the arrow shows. Turning it off clears all four
        // compound drawables.
        if (!typedArray.getBoolean(R.styleable.ItemView_item_show_arrow, true)) {
            binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_item_arrow_right, 0)
        }
        // INVISIBLE keeps the line's space, so every row has the same height.
        binding.line.visibility =
            if (typedArray.getBoolean(R.styleable.ItemView_item_show_line, true)) VISIBLE else INVISIBLE
        // The TypedArray must be recycled after reading and not used again.
        typedArray.recycle()
    }
}
