/*
 * A screen that explains the points levels. The caller passes the points text and the level number
 * as intent extras. initUI reads them to pick the level image, show the points line and highlight
 * the matching PointsCountView row. initData does nothing, because all data comes from the intent.
 */
package com.obriza.jyk.ui.mine.points

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.obriza.jyk.R
import com.obriza.jyk.databinding.ActivityPointsLevelIntroBinding
import com.obriza.jyk.manager.LevelIconHelper
import com.ixsazo.commonlib.base.BaseActivity

class PointsLevelIntroActivity : BaseActivity() {

    private lateinit var binding: ActivityPointsLevelIntroBinding

    companion object {
        /**
         * The extra keys "points" and "level" must match the keys read in initUI. Points travel as
         * a String and are shown as given.
         */
        fun startActivity(context: Context, points: String, level: Int) {
            val intent = Intent(context, PointsLevelIntroActivity::class.java)
            intent.putExtra("points", points)
            intent.putExtra("level", level)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPointsLevelIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        setStatusBarColor(Color.parseColor("#4dbaef"))

        binding.tvBack.setOnClickListener {
            finish()
        }

        val points = intent.getStringExtra("points")
        // If the level extra is missing, the level defaults to 0.
        val level = intent.getIntExtra("level", 0)

        // A level with no image in the map falls back to the level 0 image.
        val levelImage = LevelIconHelper.PointsLevelNumIconMap[level] ?: R.mipmap.ic_points_lv0
        binding.levelImage.setImageResource(levelImage)

        binding.pointsText.text = "我的积分 ${points}"

        // Only levels 0 to 6 have their own row. Any other value, such as 7 or -1, highlights the
        // v0 row, which matches the image fallback.
        when(level) {
            0 -> binding.v0LevelView.setSelect()
            1 -> binding.v1LevelView.setSelect()
            2 -> binding.v2LevelView.setSelect()
            3 -> binding.v3LevelView.setSelect()
            4 -> binding.v4LevelView.setSelect()
            5 -> binding.v5LevelView.setSelect()
            6 -> binding.v6LevelView.setSelect()
            else -> binding.v0LevelView.setSelect()
        }
    }

    override fun initData() {

    }
}
