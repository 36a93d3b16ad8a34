/* Stand-in for KDTabLayout (github.xuqk.kdtablayout), which no registry here serves:
 * draws the indicator under the tabs while the selection moves. */
package github.xuqk.kdtablayout.widget

import android.graphics.Canvas
import android.view.View

abstract class KDTabIndicator {
    /** Draws the indicator [fraction] of the way from the tab [from] to the tab [to]. */
    abstract fun draw(canvas: Canvas, from: View, to: View, fraction: Float)
}
