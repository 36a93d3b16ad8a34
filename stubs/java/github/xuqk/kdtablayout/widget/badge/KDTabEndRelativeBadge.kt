/* Stand-in for KDTabLayout (github.xuqk.kdtablayout), which no registry here serves:
 * a red dot placed from the end and top of its tab. Sizes are in dp. */
package github.xuqk.kdtablayout.widget.badge

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import github.xuqk.kdtablayout.widget.KDTab

class KDTabEndRelativeBadge(private val tab: KDTab) {
    var size = 8f
    var marginEnd = 0f
    var marginTop = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }

    fun draw(canvas: Canvas) {
        val density = tab.resources.displayMetrics.density
        val r = size * density / 2
        canvas.drawCircle(tab.width - marginEnd * density - r, marginTop * density + r, r, paint)
    }

    fun dismiss() {
        if (tab.badge === this) tab.badge = null
    }
}
