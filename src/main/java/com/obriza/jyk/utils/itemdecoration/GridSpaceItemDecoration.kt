/*
 * Gives grid items equal gaps by splitting spacing between neighbouring columns according to each
 * item's column. A row gap goes on top or bottom depending on includeEdge. Items in the last
 * endFromSize adapter positions, or views without a position, get zero offsets.
 */
package com.obriza.jyk.utils.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * GridLayoutManager 的等间距：列间、行间均为 spacing，includeEdge 为 true 时四周也留 spacing。
 * The last endFromSize items (e.g. a footer) get no spacing.
 */
class GridSpaceItemDecoration(
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    private var endFromSize = 0

    fun setEndFromSize(size: Int) {
        endFromSize = size
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Any other layout manager counts as one column.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (position < 0 || position >= state.itemCount - endFromSize) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // Assumes every item spans one column; wider spans would shift the column numbers.
        val column = position % spanCount
        if (includeEdge) {
            // With spacing 30 and 3 columns the left/right pairs are 30/10, 20/20 and 10/30. Every
            // cell loses 40, so widths match and the outer edges get 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            // Only the first row gets a top gap; every row gets a bottom gap.
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // With spacing 30 and 3 columns the pairs are 0/20, 10/10 and 20/0, so inner gaps are
            // 30 and the outer edges get none.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Rows after the first are pushed down, so no gap is left above the first row or below
            // the last.
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
