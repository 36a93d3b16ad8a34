/*
 * A RecyclerView that takes every touch from its children and then does not consume it, so the
 * touch goes back up to its parent.
 */
package com.obriza.jyk.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 不处理触摸的 RecyclerView：不滚动，子项不响应点击，点击交给父布局
 */
class NoTouchRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * Intercepting every event means no child ever receives one.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean = true

    /**
     * Not consuming the down event lets the parent handle this touch and its clicks.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean = false
}
