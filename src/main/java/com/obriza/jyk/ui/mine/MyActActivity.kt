/*
 * Shows the user's activities on two tabs, personal and association, each backed by a
 * MyActListFragment of the matching type inside a ViewPager. setTab builds the titles, fragments
 * and custom tab views in the same order, so index i in each belongs together. A tab listener
 * restyles the tabs and moves the pager. A page listener selects the matching tab, so both stay in
 * step whichever one the user touches.
 */
package com.obriza.jyk.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.obriza.jyk.R
import com.obriza.jyk.databinding.ActivityMyActBinding
import com.obriza.jyk.ui.common.FragmentAdapter
import com.obriza.jyk.ui.mine.fragment.MyActListFragment
import com.obriza.jyk.utils.bind
import com.google.android.material.tabs.TabLayout
import com.ixsazo.commonlib.base.BaseActivity

class MyActActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, MyActActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityMyActBinding

    /**
     * Filled by setTab in the same order as titles, and the adapter reads both lists by position.
     */
    private val fragments = arrayListOf<Fragment>()
    private val titles = arrayListOf<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyActBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind("我的活动", backBlock = {
            finish()
        })
    }

    override fun initData() {
        setTab()
    }

    private fun setTab() {
        // Clearing the lists and existing tabs first means a repeated setTab call rebuilds two
        // tabs instead of appending duplicates.
        titles.clear()
        fragments.clear()
        binding.tabLayout.removeAllTabs()

        titles.add("个人活动")
        titles.add("社团活动")

        fragments.add(MyActListFragment.newInstance(MyActListFragment.TYPE_PERSONAL))
        fragments.add(MyActListFragment.newInstance(MyActListFragment.TYPE_ASSOCIATION))

        for (s in titles) {
            val tab = binding.tabLayout.newTab()
            // Inflated against tabLayout with attachToRoot false, so layout params come from the
            // parent while addTab does the attaching.
            val view =
                LayoutInflater.from(this)
                    .inflate(R.layout.view_my_associatointab, binding.tabLayout, false)
            val tv = view.findViewById<TextView>(R.id.tabText)
            tv.text = s
            // Every tab gets a custom view here, and the !! in the tab listener relies on that.
            tab.customView = view
            binding.tabLayout.addTab(tab)
        }


        //viewpager 适配
        binding.viewpager.adapter =
            FragmentAdapter(supportFragmentManager, fragments, titles)
        // With two titles the limit is 2, so both list fragments stay alive while switching tabs.
        binding.viewpager.offscreenPageLimit = titles.size

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // Selected style is bold 15sp black text with the underline view shown. The pager is
            // then moved to the tab's position.
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView!!.run {
                    val tv = findViewById<TextView>(R.id.tabText)
                    tv.typeface = Typeface.DEFAULT_BOLD
                    tv.textSize = 15f
                    tv.setTextColor(Color.BLACK)
                    val view = findViewById<View>(R.id.lineView)
                    view.visibility = View.VISIBLE
                    binding.viewpager.currentItem = tab.position
                }
            }

            // Unselected style is grey 13sp regular text with the underline view removed from
            // layout.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView!!.run {
                    val tv = findViewById<TextView>(R.id.tabText)
                    tv.setTextColor(Color.parseColor("#A1A1A1"))
                    tv.textSize = 13f
                    tv.typeface = Typeface.DEFAULT
                    val view = findViewById<View>(R.id.lineView)
                    view.visibility = View.GONE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Skips page indexes that have no tab, which could happen if fragments and titles
                // ever differed in size.
                if (position < binding.tabLayout.tabCount) {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // The first addTab auto-selects tab 0 before the listener exists, so its selected style is
        // not applied by the listener. Setting 1 and then 0 fires onPageSelected twice: tab 1
        // becomes selected and tab 0 gets the unselected style, then tab 0 becomes selected and
        // tab 1 gets the unselected style. That leaves every tab styled and page 0 showing.
        // Setting 0 alone would fire nothing, because the pager already starts at 0.
        binding.viewpager.currentItem = 1
        binding.viewpager.currentItem = 0

    }
}
