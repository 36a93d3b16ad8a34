/*
 * A compound row view that shows a level label with an icon, a point count and a vertical line,
 * all configured from XML attributes. The avatar stays hidden until setSelect highlights the row
 * and loads the current user's avatar. Attributes are read only when attrs is non-null, so a view
 * built in code keeps the layout's default text and line size.
 */
package com.obriza.jyk.ui.mine.points

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.obriza.jyk.R
import com.obriza.jyk.databinding.ViewPointsCountBinding
import com.obriza.jyk.manager.LevelIconHelper
import com.obriza.jyk.manager.UserManager
import com.ixsazo.commonlib.glide.GlideHelper

class PointsCountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    private var binding: ViewPointsCountBinding

    init {
        // Inflating with attachToRoot false and then calling addView attaches the root to this
        // FrameLayout once.
        binding = ViewPointsCountBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        if (attrs != null) {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.PointsCountView)
            // Styleable indices: 0 = point count, 1 = line height, 2 = level number
            val levelNum = typeArray.getInt(2, 0)
            val pointCount = typeArray.getInt(0, 0)
            // If the attribute is missing, the line is 100 pixels tall.
            val lineHeight = typeArray.getDimensionPixelSize(1, 100)
            typeArray.recycle()

            binding.levelCountText.text = "v$levelNum"
            binding.pointsCountText.text = "$pointCount"
            val param = binding.lineView.layoutParams
            param.height = lineHeight
            binding.lineView.layoutParams = param

            // Level numbers with no entry in the map, such as 9, fall back to the level 0 icon.
            val levelIcon = LevelIconHelper.mineLevelIconMap[levelNum] ?: R.mipmap.ic_level0_mine
            binding.levelCountText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, levelIcon)
        }

        // The avatar is hidden in every instance, including ones built without attrs.
        binding.avatarImage.visibility = View.GONE
    }

    /**
     * Nothing undoes this call, so a selected row stays highlighted.
     */
    fun setSelect() {
        binding.pointsCountText.setBackgroundResource(R.drawable.bg_white_round_20dp)
        binding.pointsCountText.setTextColor(Color.parseColor("#49DCE6"))
        binding.avatarImage.visibility = View.VISIBLE
        GlideHelper.loadAvatar(context, binding.avatarImage, UserManager.getUserAvatar())
    }
}
