/*
 * Holds the shared "no data" layout as a view, with a setter for its message.
 */
package com.obriza.jyk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obriza.jyk.databinding.LayoutRecyclerViewNoDataBinding

/**
 * 列表无数据时的空布局，用作 adapter 的 emptyView
 */
class RVEmptyView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated unattached and then added in init, which runs after this initializer.
     */
    private val binding: LayoutRecyclerViewNoDataBinding =
        LayoutRecyclerViewNoDataBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * Replaces the layout's default message, for example for a list-specific empty state.
     */
    fun setEmptyText(text: String) {
        binding.emptyView.text = text
    }
}
