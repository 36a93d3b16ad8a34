/* Stand-in for KDTabLayout (github.xuqk.kdtablayout), which no registry here serves:
 * a bar with round corners and a colour gradient; its start edge moves on startInterpolator and its end edge on
 * endInterpolator, so it stretches and shrinks between tabs. Sizes are in dp. */
package github.xuqk.kdtablayout.widget.indicator

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import github.xuqk.kdtablayout.KDTabLayout
import github.xuqk.kdtablayout.widget.KDTabIndicator

class KDRecIndicator(tabLayout: KDTabLayout) : KDTabIndicator() {
    var indicatorHeight = 3f
    var indicatorWidth = 20f
    var startColor = Color.BLACK
    var endColor = Color.BLACK
    var cornerRadius = 0f
    /** 0: as wide as the tab; otherwise indicatorWidth wide, centred under it. */
    var mode = 0
    var startInterpolator: Interpolator = LinearInterpolator()
    var endInterpolator: Interpolator = LinearInterpolator()
    private val density = tabLayout.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    override fun draw(canvas: Canvas, from: View, to: View, fraction: Float) {
        val half = indicatorWidth * density / 2
        fun start(v: View) = if (mode == 0) v.left.toFloat() else (v.left + v.right) / 2f - half
        fun end(v: View) = if (mode == 0) v.right.toFloat() else (v.left + v.right) / 2f + half
        val s = startInterpolator.getInterpolation(fraction)
        val e = endInterpolator.getInterpolation(fraction)
        rect.set(start(from) + (start(to) - start(from)) * s, from.bottom - indicatorHeight * density,
            end(from) + (end(to) - end(from)) * e, from.bottom.toFloat())
        paint.shader = LinearGradient(rect.left, 0f, rect.right, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        val r = cornerRadius * density
        canvas.drawRoundRect(rect, r, r, paint)
    }
}
