/* Stand-in for BannerViewPager 3.x (com.zhpan.bannerview), which no registry here serves:
 * a ViewPager2 showing the pages of a BaseBannerAdapter, with a row of dots over its bottom marking the page
 * shown. Pages do not loop, and the dots jump from page to page (no slide animation). */
package com.zhpan.bannerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

class BannerViewPager<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val pager = ViewPager2(context)
    private var bannerAdapter: BaseBannerAdapter<T>? = null
    private var marginLeft = 0
    private var marginRight = 0
    private var marginBottom = 0
    private var sliderGap = 0
    private var normalRadius = 0
    private var checkedRadius = 0
    private var normalColor = Color.LTGRAY
    private var checkedColor = Color.WHITE
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The pages' data, as given to create. */
    val data: List<T> get() = bannerAdapter?.data ?: emptyList()

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = invalidate()
        })
    }

    /** Looping is not supported: the last page is the end. */
    fun setCanLoop(canLoop: Boolean) {}

    fun setAdapter(adapter: BaseBannerAdapter<T>) {
        bannerAdapter = adapter
    }

    fun create(data: List<T>) {
        bannerAdapter!!.data = data.toList()
        pager.adapter = bannerAdapter
        invalidate()
    }

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) =
        pager.registerOnPageChangeCallback(callback)

    fun setIndicatorMargin(left: Int, top: Int, right: Int, bottom: Int) {
        marginLeft = left
        marginRight = right
        marginBottom = bottom
    }

    fun setIndicatorSliderGap(gap: Int) {
        sliderGap = gap
    }

    /** The dots jump whatever the mode. */
    fun setIndicatorSlideMode(mode: Int) {}

    fun setIndicatorSliderRadius(normalRadius: Int, checkedRadius: Int) {
        this.normalRadius = normalRadius
        this.checkedRadius = checkedRadius
    }

    fun setIndicatorSliderColor(normalColor: Int, checkedColor: Int) {
        this.normalColor = normalColor
        this.checkedColor = checkedColor
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val count = data.size
        val slot = 2 * maxOf(normalRadius, checkedRadius)
        var x = (width - count * slot - (count - 1) * sliderGap + marginLeft - marginRight + slot) / 2f
        val y = height - marginBottom - slot / 2f
        for (i in 0 until count) {
            val checked = i == pager.currentItem
            paint.color = if (checked) checkedColor else normalColor
            canvas.drawCircle(x, y, (if (checked) checkedRadius else normalRadius).toFloat(), paint)
            x += slot + sliderGap
        }
    }
}
