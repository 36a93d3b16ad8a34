/*
 * Shows a non-looping carousel of three welcome images and reveals a start button only on the last
 * page. setupViewPager configures the banner view, feeds it one WelcomeBean per drawable and
 * registers a page callback that sends every page change to updateUI. updateUI fades the button in
 * when the last page is reached and hides it on other pages. Tapping the button opens
 * MainActivity, stores through UserManager that the first run is over, and closes this screen.
 */
package com.obriza.jyk.ui.login

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.obriza.jyk.R
import com.obriza.jyk.databinding.ActivityWelcomeBinding
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.ui.main.MainActivity
import com.obriza.jyk.utils.getDp
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.StatusBarUtil
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * @description  欢迎页
 */
class WelcomeActivity : BaseActivity() {

    companion object {

        private const val ANIMATION_DURATION = 1300

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, WelcomeActivity::class.java))
        }
    }

    /**
     * The order of these images is the page order, and the list size sets which position counts as
     * last in updateUI.
     */
    private val mDrawableList = mutableListOf(
        R.mipmap.welcome1,
        R.mipmap.welcome2,
        R.mipmap.welcome3
    )

    private lateinit var binding:ActivityWelcomeBinding

    /**
     * 生成数据
     */
    private fun getData() = mutableListOf<WelcomeBean>().apply {
        // Builds one bean per drawable at the same index and sets only imageRes, the only field
        // WelcomeAdapter reads.
        repeat(mDrawableList.size) {
            val bean = WelcomeBean()
            bean.imageRes = mDrawableList[it]
            add(bean)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        StatusBarUtil.setTransparent(this)
        setupViewPager()
    }

    override fun initData() {
        // Applies the rule to page 0 up front, so the button starts hidden unless the first page
        // is also the last.
        updateUI(0)
        //点击开启
        binding.btnStart.setOnClickListener {
            // Opens MainActivity and records that the first run is done, then finishes so that
            // back navigation does not return here.
            startActivity(Intent(this, MainActivity::class.java))
            UserManager.saveFirstRun(false)
            finish()
        }
    }

    /**
     * 初始化轮播图
     */
    private fun setupViewPager() {
        binding.viewpager.apply {
            // Looping is off so paging stops at the final image, and updateUI needs a real last
            // position to reveal the button.
            setCanLoop(false)
            setIndicatorMargin(0, 0, 0, getDp(70f))
            setIndicatorSliderGap(getDp(14f))
            setIndicatorSlideMode(2)
            setIndicatorSliderRadius(getDp(3.5f), getDp(3.5f))
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateUI(position)
                }
            })
            setAdapter(WelcomeAdapter())
            setIndicatorSliderColor(Color.parseColor("#D9D9D9"), Color.parseColor("#49DCE6"))
            create(getData())
        }
    }

    /**
     * 更新UI
     */
    private fun updateUI(position: Int) {
        // With three images, position 2 shows the button only while it is GONE and fades its alpha
        // from 0 to 1. Positions 0 and 1 take the else branch and hide it.
        if (position == binding.viewpager.data.size - 1 && binding.btnStart.visibility == View.GONE) {
            binding.btnStart.apply {
                visibility = View.VISIBLE
                ObjectAnimator.ofFloat(binding.btnStart,"alpha",0f,1f).apply {
                    duration = ANIMATION_DURATION.toLong()
                }.start()
            }
        } else {
            binding.btnStart.visibility = View.GONE
        }
    }

    /**
     * viewpager适配器
     */
    class WelcomeAdapter : BaseBannerAdapter<WelcomeBean>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.layout_welcome_item
        }

        override fun bindData(
            holder: BaseViewHolder<WelcomeBean>,
            data: WelcomeBean,
            position: Int,
            pageSize: Int
        ) {
            holder.setImageResource(R.id.banner_image, data.imageRes)
        }
    }

    class WelcomeBean {

        var imageRes: Int = 0

        var imageDescription: String = ""

        var imgUrl: String = ""

    }

}
