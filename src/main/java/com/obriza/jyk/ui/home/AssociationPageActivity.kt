/*
 * Shows one association's page: its header details, a grid of member avatars, two tabs of activity
 * lists, and buttons to join or edit. Three presenters load the detail and member list and handle
 * joining, and their results come back through the View callbacks below, which fill the binding.
 * The tab strip and the view pager are kept in step by a listener on each. The instance registers
 * with EventBus in initUI and unregisters in onDestroy, and a refresh event between those
 * re-requests the detail. Outside callers are expected to open the page through the companion
 * startActivity, which first checks student certification.
 */
package com.obriza.jyk.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Color.BLACK
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.obriza.jyk.R
import com.obriza.jyk.contract.home.AssociationMemberListContract
import com.obriza.jyk.contract.home.GetAssociationDetailContract
import com.obriza.jyk.contract.home.JoinAssociationContract
import com.obriza.jyk.data.event.AssociationDetailRefreshEvent
import com.obriza.jyk.data.home.AssociationDetail
import com.obriza.jyk.data.home.AssociationMemberInfo
import com.obriza.jyk.databinding.ActivityAssociationPageBinding
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.presenter.home.AssociationMemberListPresenter
import com.obriza.jyk.presenter.home.GetAssociationDetailPresenter
import com.obriza.jyk.presenter.home.JoinAssociationPresenter
import com.obriza.jyk.ui.common.FragmentAdapter
import com.obriza.jyk.ui.home.association.AssociationMemberListActivity
import com.obriza.jyk.ui.home.association.EditAssociationActivity
import com.obriza.jyk.ui.home.fragment.AssociationActivityFragment
import com.obriza.jyk.ui.mine.authorization.RealNameAuthenticationActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.PopupHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AssociationPageActivity : BaseActivity(), GetAssociationDetailContract.View,
    JoinAssociationContract.View, AssociationMemberListContract.View {

    private lateinit var binding: ActivityAssociationPageBinding
    private lateinit var detailPresenter: GetAssociationDetailPresenter
    private lateinit var joinPresenter: JoinAssociationPresenter
    private lateinit var memberPresenter: AssociationMemberListPresenter

    /**
     * Kept parallel to titles: the fragment at index i is the page for the tab titled at index i,
     * and FragmentAdapter receives both lists.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    /**
     * Falls back to an empty string when the intent carries no "associationId" extra, and every
     * presenter request and child fragment then gets that empty id.
     */
    private var associationId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssociationPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        EventBus.getDefault().register(this)
        // initData passes this id to both presenters, to the tab fragments and to the member-list
        // screen, so it must already be set when initData runs.
        associationId = intent.getStringExtra("associationId") ?: ""
        binding.tvBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        detailPresenter = GetAssociationDetailPresenter(this, HomeModel)
        joinPresenter = JoinAssociationPresenter(this, HomeModel)
        memberPresenter = AssociationMemberListPresenter(this, HomeModel)

        // Registers each presenter with BaseActivity.
        addPresenter(memberPresenter)
        addPresenter(joinPresenter)
        addPresenter(detailPresenter)

        detailPresenter.getAssociationDetail(associationId)
        memberPresenter.getAssociationMemberList(associationId)

        setTab()

        binding.avatarLayout.setOnClickListener {
            AssociationMemberListActivity.startActivity(this, associationId)
        }
    }

    private fun setTab() {
        // Clearing both lists and the existing tabs first means a repeated call rebuilds the two
        // tabs instead of appending duplicates.
        titles.clear()
        fragments.clear()
        binding.tabLayout.removeAllTabs()

        titles.add("待完成活动")
        titles.add("已完成活动")

        // The first tab's fragment gets 1 and the second gets 2, in the same order as the titles
        // above.
        fragments.add(AssociationActivityFragment.newInstance(1, associationId))
        fragments.add(AssociationActivityFragment.newInstance(2, associationId))

        for (title in titles) {
            val tab = binding.tabLayout.newTab()
            val tabView = LayoutInflater.from(this)
                .inflate(R.layout.view_association_tab, binding.tabLayout, false)
            tabView.findViewById<TextView>(R.id.tabText).text = title
            tab.customView = tabView
            binding.tabLayout.addTab(tab)
        }

        binding.viewPager.adapter = FragmentAdapter(supportFragmentManager, fragments, titles)
        // The limit is 2 for two titles, so both activity fragments stay alive while the user
        // switches between them.
        binding.viewPager.offscreenPageLimit = titles.size
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The non-null assertion holds because every tab built in the loop above is given
                // its custom view before being added.
                val selectedView = tab.customView!!
                val tabTitleTv = selectedView.findViewById<TextView>(R.id.tabText)
                tabTitleTv.typeface = Typeface.DEFAULT_BOLD
                tabTitleTv.textSize = 15f
                tabTitleTv.setTextColor(BLACK)
                val lineView = selectedView.findViewById<View>(R.id.lineView)
                lineView.visibility = VISIBLE

                // Tapping a tab moves the pager; the page listener below then selects the tab that
                // is already selected, which only reaches the empty onTabReselected.
                binding.viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val unSelectedView = tab.customView!!
                val tabTitleTv = unSelectedView.findViewById<TextView>(R.id.tabText)
                tabTitleTv.setTextColor(Color.parseColor("#A1A1A1"))
                tabTitleTv.textSize = 13f
                tabTitleTv.typeface = Typeface.DEFAULT

                val lineView = unSelectedView.findViewById<View>(R.id.lineView)
                lineView.visibility = GONE
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Guards against a page index that has no matching tab, since getTabAt returns
                // null past the end.
                if (position < binding.tabLayout.tabCount) {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Switch away and back so the first tab's selected style is applied
        binding.viewPager.currentItem = 1
        binding.viewPager.currentItem = 0
    }

    override fun showJoinAssociationSuccess() {
        binding.joinButton.visibility = GONE
    }

    override fun showMemberList(list: List<AssociationMemberInfo>) {
        // An empty list hides the whole avatar row; a non-empty list leaves the row's visibility
        // as it was.
        if (list.isEmpty()) binding.avatarLayout.visibility = GONE
        // Five avatars per row, so for example twelve members fill three rows, four and four short
        // of the third.
        binding.avatarRV.layoutManager = GridLayoutManager(this, 5)
        // The adapter starts with no data, and setNewData then supplies the list; a fresh adapter
        // replaces the old one on every call.
        val adapter = AvatarAdapter(null)
        binding.avatarRV.adapter = adapter
        adapter.setNewData(list)
    }

    override fun showAssociationDetail(detail: AssociationDetail) {
        GlideHelper.loadClubAvatar(this, binding.avatarImage, detail.clubLogo)
        binding.nameText.text = detail.clubName
        binding.personInfoText.text = "社长：${detail.userName ?: ""}   社员：${detail.memberCount}"

        binding.descText.text = "社团描述：${detail.clubDescribe ?: "暂无描述"}"
        binding.noticeText.text = detail.joinRequire ?: "暂无数据"

        // A non-zero isMember hides the join button; zero shows it, unless the check below hides
        // it again.
        if (detail.isMember != 0) {
            binding.joinButton.visibility = GONE
        } else {
            binding.joinButton.visibility = VISIBLE
        }

        // This runs after the membership check and wins over it: when the detail's userId equals
        // the signed-in user, the join button is hidden even with isMember 0.
        if (detail.userId == UserManager.userId) {
            binding.joinButton.visibility = GONE
        }
        // Each detail refresh sets a new listener, so a tap uses the clubId and userId of the
        // latest detail, with empty strings for null fields.
        binding.joinButton.setOnClickListener {
            joinPresenter.joinAssociation(detail.clubId ?: "", detail.userId ?: "")
        }

        // The edit button shows only under the same userId match that hides the join button.
        if (detail.userId == UserManager.userId) {
            binding.editButton.visibility = VISIBLE
        } else {
            binding.editButton.visibility = GONE
        }

        binding.editButton.setOnClickListener {
            EditAssociationActivity.startActivity(this, detail)
        }

    }

    private class AvatarAdapter(data: List<AssociationMemberInfo>?) :
        BaseQuickAdapter<AssociationMemberInfo, BaseViewHolder>(R.layout.adapter_association_avatar_item, data) {
        /**
         * Only the avatar image is bound for each member row.
         */
        override fun convert(helper: BaseViewHolder, item: AssociationMemberInfo) {
            GlideHelper.loadAvatar(mContext, helper.getView(R.id.avatarImage), item.avatar)
        }
    }

    companion object {
        fun startActivity(context: Context, associationId: String) {
            // A certified user goes straight to the page with the id as an intent extra; anyone
            // else gets a confirm dialog whose confirming action opens real-name authentication,
            // and the page is not opened.
            if (UserManager.isCertification()) {
                val intent = Intent(context, AssociationPageActivity::class.java)
                intent.putExtra("associationId", associationId)
                context.startActivity(intent)
            } else {
                PopupHelper.showConfirmDialog(
                    context,
                    "提示",
                    "您还未进行学生认证，请前往学生认证",
                    "取消",
                    "前往",
                    false,
                    false,
                    {
                        RealNameAuthenticationActivity.startActivity(context)
                    }
                )
            }
        }
    }

    /**
     * Delivered on the main thread, so the presenter call and the later UI updates start there;
     * only the detail is reloaded, not the member list or the tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartUpdateEvent(event: AssociationDetailRefreshEvent) {
        detailPresenter.getAssociationDetail(associationId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initUI so EventBus keeps no reference to this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
