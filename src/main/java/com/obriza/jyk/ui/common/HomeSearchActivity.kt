/*
 * Runs a search screen with a query field above four tabs, each backed by a fragment in a
 * ViewPager. setTab builds parallel title and fragment lists, then links the tab bar and the pager
 * so that selecting either one moves the other and hands the trimmed query to the shown fragment.
 * Typing, the keyboard search action and the clear button all go through doSearch, which refreshes
 * only the current page. Fragments that do not implement OnFragmentRefresh are never refreshed.
 */
package com.obriza.jyk.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.obriza.jyk.databinding.ActivityHomeSearchBinding
import com.obriza.jyk.ui.home.fragment.OnFragmentRefresh
import com.obriza.jyk.ui.home.fragment.SearchActFragment
import com.obriza.jyk.ui.home.fragment.SearchAssociationFragment
import com.obriza.jyk.ui.home.fragment.SearchDynamicFragment
import com.obriza.jyk.ui.home.fragment.SearchPersonFragment
import com.google.android.material.tabs.TabLayout
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.DisplayUtil

class HomeSearchActivity : BaseActivity() {

    companion object {
        // 搜索类型 ： 人、社团、动态、活动
        const val SEARCH_TYPE_PERSON = 1
        const val SEARCH_TYPE_ASSOCIATION = 2
        const val SEARCH_TYPE_DYNAMIC = 3
        const val SEARCH_TYPE_ACTIVITY = 4

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, HomeSearchActivity::class.java))
        }
    }

    private lateinit var binding: ActivityHomeSearchBinding
    /**
     * Parallel to titles: index i is both the tab and the pager page at position i, and
     * selectFragment indexes this list by that position.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.contentEdit.requestFocus()
        binding.backImage.setOnClickListener { finish() }
        binding.cancelText.setOnClickListener { finish() }
        setTab()
    }

    /**
     * 设置Tab标签
     */
    private fun setTab() {
        // Clearing first lets setTab run again without duplicating titles, fragments or tabs.
        titles.clear()
        fragments.clear()
        binding.tabLayout.removeAllTabs()
        //初始化Title和Fragment
        titles.add("用户")
        titles.add("社团")
        titles.add("动态")
        titles.add("活动")

        fragments.add(SearchPersonFragment.newInstance())
        fragments.add(SearchAssociationFragment.newInstance())
        fragments.add(SearchDynamicFragment.newInstance())
        fragments.add(SearchActFragment.newInstance())

        for (i in titles.indices) {
            val tab = binding.tabLayout.newTab()
            tab.text = titles[i]
            binding.tabLayout.addTab(tab)
        }
        binding.viewpager.adapter = FragmentAdapter(supportFragmentManager, fragments, titles)
        // With four pages, a limit of four keeps every page's fragment alive instead of recreating
        // it when the user moves between tabs.
        binding.viewpager.offscreenPageLimit = titles.size
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Setting currentItem fires onPageSelected, which selects this same tab again.
            // Reselecting goes to the empty onTabReselected, so the two listeners do not loop.
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewpager.currentItem = tab.position
                selectFragment(tab.position)
            }
        })
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Guards getTabAt against a page index beyond the tabs, where it would return
                // null.
                if (position < binding.tabLayout.tabCount) {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
                    selectFragment(position)
                }
            }
        })
        binding.viewpager.currentItem = 0
    }

    private fun selectFragment(position: Int) {
        // Trimmed, so an input of "  run " reaches the fragment as "run", and whitespace-only
        // input arrives as an empty string.
        val searchContent = binding.contentEdit.text.toString().trim()
        val fragment = fragments[position]
        if (fragment is OnFragmentRefresh) {
            fragment.onRefresh(searchContent)
        }
    }

    override fun initData() {
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Whitespace-only text counts as empty. INVISIBLE hides the clear icon but keeps
                // its layout space.
                if (editable.toString().trim().isNotEmpty()) {
                    binding.deleteImage.visibility = View.VISIBLE
                } else {
                    binding.deleteImage.visibility = View.INVISIBLE
                }
                // Every edit re-runs the search on the current page, including edits that leave
                // the field empty.
                doSearch()
            }
        })
        binding.contentEdit.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
                DisplayUtil.hideSoftInputFromWindow(this)
                // Returning true consumes the search action. Any other action returns false and
                // keeps its default handling.
                return@setOnEditorActionListener true
            }
            false
        }
        binding.deleteImage.setOnClickListener {
            // setText triggers afterTextChanged, which already searches with the empty query
            // before the call below.
            binding.contentEdit.setText("")
            doSearch()
        }
    }

    private fun doSearch() {
        // Only the visible page is refreshed. Another tab picks up the query when it is next
        // selected.
        val position = binding.viewpager.currentItem
        selectFragment(position)
    }
}
