/* Stand-in for KDTabLayout (github.xuqk.kdtablayout), which no registry here serves:
 * a text tab whose colour, size and weight change with its selection. Padding is in dp, text sizes in sp. */
package github.xuqk.kdtablayout.widget.tab

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import github.xuqk.kdtablayout.widget.KDTab

class KDColorMorphingTextTab(context: Context, text: String) : KDTab(context) {
    var horizontalPadding = 0f
    var normalTextColor = Color.GRAY
    var normalTextSize = 14f
    var selectedTextColor = Color.BLACK
    var selectedTextSize = 14f
    var selectedBold = false
    private val textView = TextView(context).also {
        it.text = text
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        val padding = (horizontalPadding * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        textView.setTextColor(if (selected) selectedTextColor else normalTextColor)
        textView.textSize = if (selected) selectedTextSize else normalTextSize
        textView.typeface = if (selected && selectedBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
