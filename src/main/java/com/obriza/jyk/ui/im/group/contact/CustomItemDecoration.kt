/*
 * Draws the group headers of the contact list from dataList. getItemOffsets reserves titleHeight
 * above each row that starts a group. onDraw paints a header into that gap for every visible group
 * start. onDrawOver paints the header of the first visible row on top of the content. A row starts
 * a group when its indexTag differs from the previous row's, so the list must be sorted by tag, as
 * ContactUtil.sortData does.
 */
package com.obriza.jyk.ui.im.group.contact

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 通讯录的字母分组标题：每组第一行上方画一条标题，列表顶部的标题悬停，下一组的标题到达时把它推上去。
 * The rows are the list given to setDatas, which must be the adapter's list in the same order.
 */
class CustomItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private var dataList: List<ContactBean> = emptyList()
    private val density = context.resources.displayMetrics.density
    /**
     * This is 30dp in pixels: at density 3.0 it is 90px.
     */
    private val titleHeight = (30 * density).toInt()
    private val textLeft = 16 * density
    private val bgPaint = Paint().apply { color = Color.parseColor("#F5F5F5") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#999999")
        textSize = 14 * context.resources.displayMetrics.scaledDensity
    }

    /** tags 是 list 中依次出现的首字母（ContactUtil.getTags），标题取自每行自己的 indexTag */
    fun setDatas(list: List<ContactBean>, tags: String) {
        // The list is held by reference, so later changes to that same list appear on the next
        // layout and draw.
        dataList = list
    }

    private fun isGroupStart(position: Int) =
        position == 0 || dataList[position].indexTag != dataList[position - 1].indexTag

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION (-1) and positions past dataList fall outside the indices and get no offset.
        if (position in dataList.indices && isGroupStart(position)) {
            outRect.set(0, titleHeight, 0, 0)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position in dataList.indices && isGroupStart(position)) {
                // The header's bottom edge sits at the child's top minus its top margin, so the
                // header fills the reserved gap above the margin.
                val bottom = child.top - (child.layoutParams as RecyclerView.LayoutParams).topMargin
                drawTitle(c, parent, bottom - titleHeight, dataList[position].indexTag)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // An empty list has no child, so nothing is drawn.
        val first = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(first)
        if (position !in dataList.indices) return
        var top = parent.paddingTop
        // The last row of a group pushes the sticky title up as the next group's title arrives.
        if (position + 1 < dataList.size && isGroupStart(position + 1) && first.bottom < top + titleHeight) {
            // With paddingTop 0, titleHeight 90 and first.bottom 60, top becomes -30, so the
            // sticky header rides 30px above the list top.
            top = first.bottom - titleHeight
        }
        drawTitle(c, parent, top, dataList[position].indexTag)
    }

    private fun drawTitle(c: Canvas, parent: RecyclerView, top: Int, tag: String) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + titleHeight).toFloat(), bgPaint)
        // Ascent is negative and descent positive, so subtracting half their sum centres the
        // glyphs. With ascent -40 and descent 10, the baseline is the middle plus 15.
        val baseline = top + titleHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        c.drawText(tag, left + textLeft, baseline, textPaint)
    }
}
