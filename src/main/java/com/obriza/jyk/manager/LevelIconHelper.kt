/*
 * Maps user levels 0 to 6 to icon resources for different screens. showSmallIcon is the only
 * method, and it uses the small set. The other maps are exposed for callers, which are expected to
 * look levels up themselves.
 */
package com.obriza.jyk.manager

import android.widget.TextView
import com.obriza.jyk.R

object LevelIconHelper {
    /**
     * A level with no entry (such as -1 or 9) falls back to the level 0 icon. The icon is set in
     * the end (right) drawable slot, with the text view's other slots cleared.
     */
    fun showSmallIcon(textView: TextView, level: Int) {
        val iconMap = SmallLevelIconMap
        val icon = iconMap.get(level)
        val leftIcon = if (icon == null) R.mipmap.ic_level0_small else iconMap.get(level)!!
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, leftIcon, 0)
    }

    val SmallLevelIconMap = mapOf<Int, Int>(
        0 to R.mipmap.ic_level0_small,
        1 to R.mipmap.ic_level1_small,
        2 to R.mipmap.ic_level2_small,
        3 to R.mipmap.ic_level3_small,
        4 to R.mipmap.ic_level4_small,
        5 to R.mipmap.ic_level5_small,
        6 to R.mipmap.ic_level6_small
    )
    val MineLevelIconMap = mapOf<Int, Int>(
        0 to R.mipmap.ic_level0_mine,
        1 to R.mipmap.ic_level1_mine,
        2 to R.mipmap.ic_level2_mine,
        3 to R.mipmap.ic_level3_mine,
        4 to R.mipmap.ic_level4_mine,
        5 to R.mipmap.ic_level5_mine,
        6 to R.mipmap.ic_level6_mine
    )
    /**
     * Returns the same map as MineLevelIconMap under a different JVM getter name, which prevents a
     * clash with that property's generated getter.
     */
    val mineLevelIconMap: Map<Int, Int> @JvmName("mineLevelIconMapValue") get() = MineLevelIconMap
    val PointsLevelIconMap = mapOf<Int, Int>(
        0 to R.mipmap.ic_level0_points,
        1 to R.mipmap.ic_level1_points,
        2 to R.mipmap.ic_level2_points,
        3 to R.mipmap.ic_level3_points,
        4 to R.mipmap.ic_level4_points,
        5 to R.mipmap.ic_level5_points,
        6 to R.mipmap.ic_level6_points
    )

    /**
     * These number icons are separate from PointsLevelIconMap, but both use the same level keys.
     */
    val PointsLevelNumIconMap = mapOf<Int, Int>(
        0 to R.mipmap.ic_points_lv0,
        1 to R.mipmap.ic_points_lv1,
        2 to R.mipmap.ic_points_lv2,
        3 to R.mipmap.ic_points_lv3,
        4 to R.mipmap.ic_points_lv4,
        5 to R.mipmap.ic_points_lv5,
        6 to R.mipmap.ic_points_lv6
    )
}
