/*
 * Shows one group notice: its author's avatar, name, date and content, plus two tabs listing the
 * members who have not and have received it. The notice id comes from the launch intent, and
 * initData hands it to two presenters, one for the notice and one for its receipt lists. Each
 * presenter answers through its own view callback: showNoticeInfo fills the header and
 * showNoticeReceiveInfo rebuilds the tabs. setTab builds the tab strip and the pager pages from
 * the same index order and links tab taps and page swipes so each follows the other.
 */
package com.obriza.jyk.ui.im.group

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.obriza.jyk.R
import com.obriza.jyk.contract.message.GetGroupNoticeContract
import com.obriza.jyk.contract.message.GetGroupNoticeReceiveListContract
import com.obriza.jyk.data.message.GroupNoticeInfo
import com.obriza.jyk.data.message.GroupNoticeReceiveInfo
import com.obriza.jyk.databinding.ActivityGroupAdminNoticeDetailBinding
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.GetGroupNoticePresenter
import com.obriza.jyk.presenter.message.GetGroupNoticeReceiveListPresenter
import com.obriza.jyk.ui.common.FragmentAdapter
import com.obriza.jyk.utils.bind
import com.google.android.material.tabs.TabLayout
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper

class GroupAdminNoticeDetailActivity : BaseActivity(), GetGroupNoticeContract.View,
    GetGroupNoticeReceiveListContract.View {
    companion object {
        /**
         * The id is stored under the "noticeId" extra, which initUI reads back; it is the only
         * input this screen takes from its caller.
         */
        fun startActivity(context: Context, noticeId: String) {
            val intent = Intent(context, GroupAdminNoticeDetailActivity::class.java)
            intent.putExtra("noticeId", noticeId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityGroupAdminNoticeDetailBinding
    private val fragments = arrayListOf<Fragment>()
    private val titles = arrayListOf<String>()
    private lateinit var noticePresenter: GetGroupNoticePresenter
    private lateinit var noticeListPresenter: GetGroupNoticeReceiveListPresenter
    /**
     * Stays empty until initUI runs; a missing extra also leaves it empty, and that empty id is
     * still passed to both presenters.
     */
    private var noticeId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupAdminNoticeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The admin label and notice title start hidden and only showNoticeInfo makes them visible, so
     * they stay hidden until notice data arrives.
     */
    override fun initUI() {
        noticeId = intent.getStringExtra("noticeId") ?: ""
        binding.titleLayout.bind("",
            backBlock = {
                finish()
            }
        )
        binding.adminText.visibility = View.GONE
        binding.noticeTitleText.visibility = View.GONE
    }

    /**
     * Both requests go out here, one after the other, and each result callback updates only its
     * own part of the screen.
     */
    override fun initData() {
        noticePresenter = GetGroupNoticePresenter(this, MessageModel)
        noticeListPresenter = GetGroupNoticeReceiveListPresenter(this, MessageModel)
        addPresenter(noticeListPresenter)
        addPresenter(noticePresenter)
        noticePresenter.getGroupNotice(noticeId)
        noticeListPresenter.getGroupNoticeReceiveList(noticeId)
    }

    override fun showNoticeInfo(info: GroupNoticeInfo) {
        binding.adminText.visibility = View.VISIBLE
        binding.noticeTitleText.visibility = View.VISIBLE
        GlideHelper.loadAvatar(this, binding.avatarImage, info.avatar)
        binding.nameText.text = info.userName ?: ""
        binding.dateText.text = info.creationTime ?: ""
        binding.noticeContentText.text = info.bulletinContent ?: ""
    }

    override fun showNoticeReceiveInfo(info: GroupNoticeReceiveInfo) {
        setTab(info)
    }

    /**
     * Clearing the titles, fragments and tabs first means a repeated result replaces the tabs
     * rather than appending a second pair.
     */
    private fun setTab(info: GroupNoticeReceiveInfo){
        titles.clear()
        fragments.clear()
        binding.tabLayout.removeAllTabs()
        // A null list counts as zero, so with 3 users not received the first title reads "未收到(3)".
        titles.add("未收到${"(${info.notReceivedUsers?.size ?: 0})"}")
        titles.add("已收到${"(${info.receivedUsers?.size ?: 0})"}")
        // Fragments are added in the same order as titles: index 0 is not-received and 1 is
        // received. Tab positions and pager pages depend on these indexes matching.
        fragments.add(GroupNoticeMemberListFragment.newInstance(GroupNoticeMemberListFragment.TYPE_UNRECEIVED, info.notReceivedUsers ?: arrayListOf()))
        fragments.add(GroupNoticeMemberListFragment.newInstance(GroupNoticeMemberListFragment.TYPE_RECEIVED, info.receivedUsers ?: arrayListOf()))
        titles.forEach {
            val tab = binding.tabLayout.newTab()
            val view = LayoutInflater.from(this).inflate(R.layout.view_group_notice_tab, binding.tabLayout, false)
            view.findViewById<TextView>(R.id.tabText).text = it
            tab.customView = view
            binding.tabLayout.addTab(tab)
        }
        binding.viewPager.adapter =
            FragmentAdapter(supportFragmentManager, fragments, titles)
        // With two titles the limit is 2, so both pages stay alive while the user switches between
        // them.
        binding.viewPager.offscreenPageLimit = titles.size
        // Selecting a tab restyles its custom text view and moves the pager to the same position.
        // Unselecting restores the grey text and clears the background.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val view = tab.customView!!.findViewById<TextView>(R.id.tabText)
                view.textSize = 13f
                view.setTextColor(Color.WHITE)
                view.setBackgroundResource(R.drawable.bg_main_color_button_round)
                binding.viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView!!.findViewById<TextView>(R.id.tabText)
                view.setTextColor(Color.parseColor("#A1A1A1"))
                view.background = null
                view.textSize = 13f
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Only selects a tab when one exists at that page index.
                if (position < binding.tabLayout.tabCount) {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))

                }
            }

        })
        // Switch pages once so the first tab gets its selected style
        binding.viewPager.currentItem = 1
        // TabLayout selects the first tab as it is added, before this listener exists, so
        // onTabSelected never styled it. Moving to page 1 and back makes tab 0 go from unselected
        // to selected again.
        binding.viewPager.currentItem = 0
    }
}
