/* Stand-in for KDTabLayout (github.xuqk.kdtablayout), which no registry here serves:
 * makes the tabs and the indicator of a KDTabLayout. */
package github.xuqk.kdtablayout

import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator

abstract class KDTabAdapter {
    abstract fun getTabCount(): Int
    abstract fun createTab(position: Int): KDTab
    abstract fun createIndicator(): KDTabIndicator?
}
