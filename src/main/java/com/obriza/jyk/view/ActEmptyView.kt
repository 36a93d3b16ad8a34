/*
 * A FrameLayout that inflates the empty-data binding, attaches its root during init, and lets
 * callers replace the empty-state message text.
 */
package com.obriza.jyk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obriza.jyk.databinding.ViewActEmptyDataBinding

class ActEmptyView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: ViewActEmptyDataBinding =
        ViewActEmptyDataBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun setEmptyText(text: String) {
        binding.emptyView.text = text
    }
}
