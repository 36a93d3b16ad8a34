/* Stand-in for KDTabLayout (github.xuqk.kdtablayout), which no registry here serves:
 * a strip of tabs from a KDTabAdapter with an indicator under the selected one. Linked to a ViewPager, it follows
 * the pager's scrolling and selects the tab of the page shown (the app's tab click listeners move the pager). */
package github.xuqk.kdtablayout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator

class KDTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /** 0: the tabs share the width equally; otherwise each tab is as wide as its content. */
    var tabMode = 0
    private var indicator: KDTabIndicator? = null
    private var position = 0
    private var fraction = 0f

    fun setContentAdapter(adapter: KDTabAdapter) {
        removeAllViews()
        for (i in 0 until adapter.getTabCount()) {
            addView(adapter.createTab(i),
                if (tabMode == 0) LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                else LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        indicator = adapter.createIndicator()
        select(position, 0f)
    }

    fun getTab(position: Int): KDTab? = getChildAt(position) as? KDTab

    fun setViewPager(viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                select(position, positionOffset)

            override fun onPageSelected(position: Int) = select(position, 0f)
        })
        select(viewPager.currentItem, 0f)
    }

    /** The pager shows page [position] moved [fraction] of the way to the next. */
    private fun select(position: Int, fraction: Float) {
        this.position = position
        this.fraction = fraction
        val current = if (fraction < 0.5f) position else position + 1
        for (i in 0 until childCount) getChildAt(i).isSelected = i == current
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val from = getChildAt(position) ?: return
        indicator?.draw(canvas, from, getChildAt(position + 1) ?: from, fraction)
    }
}
