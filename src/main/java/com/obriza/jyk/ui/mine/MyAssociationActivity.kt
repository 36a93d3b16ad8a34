/*
 * Shows two association lists as pages of a view pager under a matching custom-styled tab strip.
 * setTab builds index-aligned titles and fragments with one tab per title, then links the two
 * widgets both ways: selecting a tab moves the pager, and landing on a page selects and restyles
 * its tab. The screen opens on the second page.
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
import com.obriza.jyk.databinding.ActivityMyAssociationListBinding
import com.obriza.jyk.ui.common.FragmentAdapter
import com.obriza.jyk.ui.mine.fragment.MyAssociationListFragment
import com.obriza.jyk.utils.bind
import com.google.android.material.tabs.TabLayout
import com.ixsazo.commonlib.base.BaseActivity

class MyAssociationActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MyAssociationActivity::class.java))
        }
    }

    private lateinit var binding: ActivityMyAssociationListBinding
    /**
     * Index i here must match titles[i] and tab i, because both listeners map a tab position
     * straight to a page position.
     */
    private val fragments = arrayListOf<Fragment>()
    private val titles = arrayListOf<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before initUI or setTab read it.
        binding = ActivityMyAssociationListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind("我的社团", backBlock = {
            finish()
        })
    }

    override fun initData() {
        setTab()
    }

    private fun setTab() {
        // Clearing first keeps the lists and the tab strip from doubling if setTab runs again.
        titles.clear()
        fragments.clear()
        binding.tabLayout.removeAllTabs()
        titles.add("我的")
        titles.add("我加入的")
        // This order sets the page positions: 0 is the TYPE_MY_ASSOCIATION_LIST page and 1 is the
        // TYPE_JOIN_ASSOCIATION_LIST page.
        fragments.add(MyAssociationListFragment.newInstance(MyAssociationListFragment.TYPE_MY_ASSOCIATION_LIST))
        fragments.add(MyAssociationListFragment.newInstance(MyAssociationListFragment.TYPE_JOIN_ASSOCIATION_LIST))
        for (s in titles) {
            val tab = binding.tabLayout.newTab()
            val view =
                LayoutInflater.from(this).inflate(R.layout.view_my_associatointab, binding.tabLayout, false)
            val tabText = view.findViewById<TextView>(R.id.tabText)
            tabText.text = s
            // Every tab gets this custom view, and the customView!! calls in the listener rely on
            // that.
            tab.customView = view
            binding.tabLayout.addTab(tab)
        }
        binding.viewpager.adapter =
            FragmentAdapter(supportFragmentManager, fragments, titles)
        // A limit equal to the page count (2) keeps both fragments alive while the user switches
        // between them.
        binding.viewpager.offscreenPageLimit = titles.size
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The selected style is bold 15sp black text with the underline shown; the pager
                // then moves to the same index.
                val view = tab.customView!!
                val tabText = view.findViewById<TextView>(R.id.tabText)
                tabText.run {
                    typeface = Typeface.DEFAULT_BOLD
                    textSize = 15f
                    setTextColor(Color.BLACK)
                }
                val lineView = view.findViewById<View>(R.id.lineView)
                lineView.visibility = View.VISIBLE
                binding.viewpager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView!!
                val tabText = view.findViewById<TextView>(R.id.tabText)
                tabText.run {
                    setTextColor(Color.parseColor("#A1A1A1"))
                    textSize = 13f
                    typeface = Typeface.DEFAULT
                }
                val lineView = view.findViewById<View>(R.id.lineView)
                lineView.visibility = View.GONE
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // This guards getTabAt past the last tab. Selecting the tab runs onTabSelected,
                // which sets currentItem to the page already showing, so the two listeners do not
                // loop.
                if (position < binding.tabLayout.tabCount) {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // This is set after both listeners are attached, so the move from page 0 to page 1 runs
        // onPageSelected. That selects tab 1 in bold and greys tab 0 through onTabUnselected.
        binding.viewpager.currentItem = 1
    }
}
