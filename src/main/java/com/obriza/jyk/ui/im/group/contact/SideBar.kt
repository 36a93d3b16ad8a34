/*
 * Draws the 27 index letters A to Z and # evenly down the view, with the touched one in blue. A
 * down or move touch maps its y position to a letter. Only when that letter changes does it call
 * the listener, pass the letter to the IndexBar found in the same window, and redraw. Lifting or
 * cancelling the touch clears the highlight and passes null to that IndexBar. The IndexBar is
 * looked up from the root view on first use and kept after that.
 */
package com.obriza.jyk.ui.im.group.contact

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * 通讯录右侧的 A-Z、# 字母栏：按下或滑到某个字母时回调它，同一页面中的 IndexBar 放大显示该字母
 */
class SideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    /**
     * Holds 26 letters plus "#", so the view is split into 27 equal slots.
     */
    private val letters = ('A'..'Z').map { it.toString() } + "#"
    /**
     * Index of the highlighted slot; -1 means no touch is in progress and nothing is blue.
     */
    private var choose = -1
    private var indexChangeListener: ((String?) -> Unit)? = null
    private var indexBar: IndexBar? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }

    fun setIndexChangeListener(listener: (String?) -> Unit) {
        indexChangeListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        val itemHeight = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == choose) Color.parseColor("#3F7BF6") else Color.parseColor("#666666")
            // ascent is negative and descent positive, so subtracting half their sum moves the
            // baseline until the glyphs' middle sits at the slot's centre.
            val baseline = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(letter, width / 2f, baseline, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // With height 540, each slot is 20 px: y = 45 gives 45 / 540 * 27 = 2.25, which
                // becomes 2 ("C"). Touches above or below the view are clamped to "A" or "#".
                val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                // Moving within the same slot calls nothing, so the listener fires once per letter
                // crossed.
                if (index != choose) {
                    choose = index
                    indexChangeListener?.invoke(letters[index])
                    findIndexBar()?.show(letters[index])
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                choose = -1
                findIndexBar()?.show(null)
                invalidate()
            }
        }
        // Returning true for every action keeps the move and up events coming after a down.
        return true
    }

    /** The IndexBar may sit anywhere in the same window, so the whole view tree is searched once. */
    private fun findIndexBar(): IndexBar? {
        // A cached result is reused. While no IndexBar has been found the tree is searched again
        // on each call.
        if (indexBar == null) indexBar = find(rootView)
        return indexBar
    }

    private fun find(view: View): IndexBar? {
        if (view is IndexBar) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                // Depth-first search in child order, so the first IndexBar met wins.
                find(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
