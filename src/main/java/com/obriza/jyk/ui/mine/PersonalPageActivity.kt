/*
 * Shows one user's profile page: a header filled from a profile request, follow, unfollow and chat
 * controls when viewing someone else, and a pager of that user's content lists. The target id
 * comes from the "userId" extra that startActivity sets, and initUI stores it in userId. initData
 * then uses that id to create the three presenters and request the profile, so initUI has to run
 * first. The presenters report back through showUserInfo, showFollowSuccess and
 * showCancelFollowSuccess, which switch the buttons and post follow events. Two scroll listeners
 * share local offsets to move the background image and fade in the title bar.
 */
package com.obriza.jyk.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.obriza.jyk.MyApplication
import com.obriza.jyk.R
import com.obriza.jyk.contract.mine.CancelFollowUserContract
import com.obriza.jyk.contract.mine.FollowUserContract
import com.obriza.jyk.contract.mine.GetUserInfoContract
import com.obriza.jyk.data.event.EditPersonalInfoEvent
import com.obriza.jyk.data.event.PersonFollowEvent
import com.obriza.jyk.data.mine.PersonalProfileInfo
import com.obriza.jyk.databinding.ActivityPersonalPageBinding
import com.obriza.jyk.manager.LevelIconHelper
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.CancelFollowUserPresenter
import com.obriza.jyk.presenter.mine.FollowUserPresenter
import com.obriza.jyk.presenter.mine.GetUserInfoPresenter
import com.obriza.jyk.ui.common.FragmentAdapter
import com.obriza.jyk.ui.home.fragment.PersonalActivityFragment
import com.obriza.jyk.ui.home.fragment.PersonalCollectFragment
import com.obriza.jyk.ui.home.fragment.PersonalDynamicFragment
import com.obriza.jyk.ui.im.SingleChatActivity
import com.obriza.jyk.utils.getDp
import com.obriza.jyk.utils.parseKStr
import com.google.android.material.tabs.TabLayout
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.StatusBarUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.superluo.textbannerlibrary.utils.DisplayUtils
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for three presenter contracts: fetching the profile, following a user and
 * cancelling a follow.
 */
class PersonalPageActivity : BaseActivity(), GetUserInfoContract.View, FollowUserContract.View,
    CancelFollowUserContract.View {
    companion object {
        /**
         * Passes the target id under the "userId" key, which initUI reads back; the caller's
         * context starts the activity as is.
         */
        fun startActivity(context: Context, userId: String) {
            val intent = Intent(context, PersonalPageActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityPersonalPageBinding
    private lateinit var userInfoPresenter: GetUserInfoPresenter
    private lateinit var followPresenter: FollowUserPresenter
    internal lateinit var cancelFollowPresenter: CancelFollowUserPresenter
    /**
     * fragments and titles are parallel lists: the pager page at index i uses the title at the
     * same index.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    /**
     * Stays empty until initUI reads the intent, so every presenter call has to come after that.
     */
    private var userId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // Paired with the unregister in onDestroy; EventBus rejects a second registration of the
        // same subscriber, so this must run only once per instance.
        EventBus.getDefault().register(this)
        StatusBarUtil.setTransparent(this)
        binding.backImage.setOnClickListener {
            finish()
        }
        // With no extra the page opens for the signed-in user, which also takes the own-page
        // branch below.
        userId = intent.getStringExtra("userId") ?: UserManager.userId
        // On another user's page the buttons start in the not-followed state, and showUserInfo
        // corrects them once the profile arrives.
        if (userId == UserManager.userId) {
            binding.editText.visibility = View.VISIBLE
            binding.hasFollowText.visibility = View.GONE
            binding.notFollowText.visibility = View.GONE
        } else {
            binding.editText.visibility = View.GONE
            binding.hasFollowText.visibility = View.GONE
            binding.notFollowText.visibility = View.VISIBLE
        }
        // INVISIBLE keeps their layout space until showUserInfo sets each one to VISIBLE or GONE.
        binding.majorText.visibility = View.INVISIBLE
        binding.subjectText.visibility = View.INVISIBLE
    }

    override fun initData() {
        // The profile request fires right away with the id stored in initUI, so showUserInfo can
        // run any time after this block.
        cancelFollowPresenter = CancelFollowUserPresenter(this, MineModel).apply { addPresenter(this) }
        followPresenter = FollowUserPresenter(this, MineModel).apply { addPresenter(this) }
        userInfoPresenter = GetUserInfoPresenter(this, MineModel).apply {
            addPresenter(this)
            getUserInfo(userId)
        }
        // Your own page gets one dynamic list and a hidden tab bar. Anyone else's page gets three
        // tabs from setTab.
        if (userId == UserManager.userId) {
            //我的动态
            titles.add("我的动态")
            fragments.add(PersonalDynamicFragment.newInstance(userId))
            binding.viewPager.adapter =
                FragmentAdapter(supportFragmentManager, fragments, titles)
            binding.tabLayout.visibility = View.GONE
        } else {
            setTab()
        }
        setListener()
    }

    /**
     * Runs on the main thread, so the reloaded profile can update views; it refreshes the header
     * after the user edits their info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditPersonalInfoEvent(event: EditPersonalInfoEvent) {
        userInfoPresenter.getUserInfo(userId)
    }

    override fun onDestroy() {
        // Unregisters before the base teardown, so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun setListener() {
        binding.editText.setOnClickListener {
            //编辑
            EditPersonalInfoActivity.startActivity(this)
        }
        // Both listeners capture these locals. The background shift is always mOffset minus
        // mScrollY, so a pull-down and a scroll combine: a 100px pull (mOffset 50) after a 30px
        // scroll places the image at 20.
        var mOffset = 0
        var mScrollY = 0
        binding.refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // Halving the header offset makes the background follow a pull-down at half the
                // finger's distance.
                mOffset = offset / 2
                binding.backgroundImage.translationY = (mOffset - mScrollY).toFloat()
            }
        })

        var lastY = 0
        // The scroll distance in pixels after which the background stops moving up.
        val headerHeight = DisplayUtils.dip2px(this, 160f)
        // The check uses the previous and the current scrollY, so an event that crosses
        // headerHeight in either direction still runs, pinning mScrollY at the limit on the way
        // up. Later events are ignored until the view scrolls back under it.
        binding.scrollerLayout.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            if (lastY < headerHeight || scrollY < headerHeight) {
                // Example with headerHeight 480: lastY 400 and scrollY 600 pass the check and pin
                // mScrollY at 480. A later event with lastY 600 and scrollY 700 fails the check
                // and leaves it there.
                mScrollY = min(scrollY, headerHeight)
                binding.backgroundImage.translationY = (mOffset - mScrollY).toFloat()
            }
            lastY = scrollY

            //设置渐变
            if (scrollY <= 0) {
                binding.titleLayout.alpha = 0f
            } else {
                // Alpha is scrollY divided by the gap between these two getDp values, capped at 1.
                // If that gap is 300, a scroll of 150 gives 0.5, and 300 or more makes the bar
                // fully opaque.
                val minHeight = 80.getDp()  //最小高度
                val maxHeight = 180.getDp()    //最大高度
                var value = scrollY.toFloat() / (maxHeight - minHeight)
                if (value > 1) {
                    value = 1f
                }
                binding.titleLayout.alpha = value
            }
        }
    }

    private fun setTab() {
        //处理ViewPager
        titles.clear()
        // Clearing the lists and the tabs lets setTab rebuild everything without duplicates if it
        // runs again.
        fragments.clear()
        binding.tabLayout.removeAllTabs()

        titles.add("我的动态")
        titles.add("收藏/感兴趣")
        titles.add("所有活动")

        fragments.add(PersonalDynamicFragment.newInstance(userId))
        fragments.add(PersonalCollectFragment.newInstance(userId))
        fragments.add(PersonalActivityFragment.newInstance(userId))

        // Each title gets a tab with its own custom view, in the same order as fragments, so tab
        // position matches page index.
        for (title in titles) {
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setCustomView(
                    LayoutInflater.from(this).inflate(
                        R.layout.view_personal_page_tab,
                        binding.tabLayout, false
                    ).apply {
                        //绑定自定义Tab布局控件
                        findViewById<TextView>(R.id.tabText).text = title
                    })
            )
        }
        binding.viewPager.adapter =
            FragmentAdapter(supportFragmentManager, fragments, titles)
        // With the limit equal to the page count, all three pages stay alive while the user
        // switches.
        binding.viewPager.offscreenPageLimit = titles.size

        //TabLayout切换
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Every tab created in setTab has a custom view, which is why the non-null
                // assertion holds here.
                val tabText = tab.customView!!.findViewById<TextView>(R.id.tabText)
                tabText.typeface = Typeface.DEFAULT_BOLD
                tabText.textSize = 15f
                tabText.setTextColor(Color.BLACK)
                tab.customView!!.findViewById<View>(R.id.lineView).visibility = View.VISIBLE
                //点击标题切换ViewPager
                binding.viewPager.currentItem = tab.position
            }

            // Reverses the selected styling: grey, smaller, regular text, with the underline
            // hidden.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView!!
                val tabText = view.findViewById<TextView>(R.id.tabText)
                tabText.setTextColor(Color.parseColor("#A1A1A1"))
                tabText.textSize = 13f
                tabText.typeface = Typeface.DEFAULT
                view.findViewById<View>(R.id.lineView).visibility = View.GONE
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.tabLayout.run {
                    // Ignores page positions that have no matching tab.
                    if (position < tabCount) {
                        //把滚动的position 传递给tabLayout
                        selectTab(getTabAt(position))
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        //先切到收藏页，延时后切回第一页
        binding.viewPager.currentItem = 1
        // TabLayout selects the first tab while it is added, before this listener exists, so the
        // bold style is never applied to it. Moving to page 1 and, 100 ms later, back to page 0
        // sends the selection through onPageSelected and the tab listener.
        MyApplication.mainHandler.postDelayed({
            binding.viewPager.currentItem = 0
        }, 100)
    }

    /**
     * Posts the new follow state so other subscribers can update. It then swaps the buttons back
     * and hides chat, which is only offered while following.
     */
    override fun showCancelFollowSuccess() {
        //取消关注成功
        ToastUtils.showShort("取消关注成功")
        EventBus.getDefault().post(PersonFollowEvent(userId, false))
        binding.hasFollowText.visibility = View.GONE
        binding.notFollowText.visibility = View.VISIBLE
        binding.chatText.visibility = View.GONE
    }

    /**
     * Mirror of the cancel case: it posts the followed state, shows the followed button and shows
     * chat.
     */
    override fun showFollowSuccess() {
        //关注成功
        ToastUtils.showShort("关注成功")
        EventBus.getDefault().post(PersonFollowEvent(userId, true))
        binding.hasFollowText.visibility = View.VISIBLE
        binding.notFollowText.visibility = View.GONE
        binding.chatText.visibility = View.VISIBLE
    }

    override fun showUserInfo(info: PersonalProfileInfo) {
        binding.nameText.text = info.nickName ?: ""
        // The icon comes from the level map. A missing gradeLv becomes key 0, and any level
        // without an entry falls back to ic_level0_mine.
        binding.nameText.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            LevelIconHelper.mineLevelIconMap[info.gradeLv ?: 0] ?: R.mipmap.ic_level0_mine,
            0
        )
        // The small name in the title bar copies whatever the main name ended up showing,
        // including the empty default.
        binding.smallNameText.text = binding.nameText.text.toString()
        GlideHelper.loadAvatar(this, binding.smallAvatarImage, info.avatar)
        GlideHelper.loadAvatar(this, binding.avatarImage, info.avatar)
        // The viewer opens only when an avatar URL exists; an empty one leaves the avatar without
        // a click action.
        if (!TextUtils.isEmpty(info.avatar)) {
            binding.avatarImage.setOnClickListener {
                PopupHelper.showImageViewerDialog(this, binding.avatarImage, info.avatar ?: "")
            }
        }
        GlideHelper.loadPersonBg(this, binding.backgroundImage, info.backgroundImageUrl)

        // A missing count shows as 0, and parseKStr formats each count.
        binding.fansCountText.text = (info.fansCount ?: 0).parseKStr()
        binding.focusCountText.text = (info.concernedCount ?: 0).parseKStr()
        binding.shareCountText.text = (info.shareCount ?: 0).parseKStr()

        // An empty signature shows a grey placeholder instead of a blank line.
        if (TextUtils.isEmpty(info.signature)) {
            binding.labelText.setTextColor(Color.parseColor("#a1a1a1"))
            binding.labelText.text = "这个人很懒，暂无个性签名！"
        } else {
            binding.labelText.setTextColor(Color.BLACK)
            binding.labelText.text = info.signature ?: ""
        }

        // A userSex of 1 or 2 picks an icon, and any other value, null included, clears the image.
        when (info.userSex) {
            1 -> binding.genderImage.setImageResource(R.mipmap.ic_gender_man_big)
            2 -> binding.genderImage.setImageResource(R.mipmap.ic_gender_woman_big)
            else -> binding.genderImage.setImageDrawable(null)
        }
        if (TextUtils.isEmpty(info.schoolMajor)) {
            binding.majorText.visibility = View.GONE
        } else {
            binding.majorText.visibility = View.VISIBLE
            // The grade suffix is added only when present: a major "M" with grade "19" reads
            // "M19级", and with no grade just "M".
            val grade = if (TextUtils.isEmpty(info.grade)) "" else "${info.grade}级"
            binding.majorText.text = "${info.schoolMajor ?: ""}$grade"
        }
        if (TextUtils.isEmpty(info.subject)) {
            binding.subjectText.visibility = View.GONE
        } else {
            binding.subjectText.visibility = View.VISIBLE
            binding.subjectText.text = info.subject
        }
        // This compares against the id in the response, not the local userId. On your own page the
        // controls keep the state initUI set.
        if (UserManager.userId != info.userId) {
            // A value of 1 means the current user already follows this person, and only then is
            // chat shown.
            if (info.isMyConcernedHe == 1) {
                //我对他已关注
                binding.editText.visibility = View.GONE
                binding.hasFollowText.visibility = View.VISIBLE
                binding.notFollowText.visibility = View.GONE
                binding.chatText.visibility = View.VISIBLE
            } else {
                binding.editText.visibility = View.GONE
                binding.hasFollowText.visibility = View.GONE
                binding.notFollowText.visibility = View.VISIBLE
                binding.chatText.visibility = View.GONE
            }
            // Chat opens only when the user has an IM name. A missing isFriend flag is passed as
            // true.
            binding.chatText.setOnClickListener {
                //私聊
                if (!TextUtils.isEmpty(info.followedImUserName)) {
                    SingleChatActivity.startActivity(
                        this,
                        info.followedImUserName ?: "",
                        info.nickName ?: "",
                        info.isFriend ?: true
                    )
                }
            }
            // Unfollowing needs confirmation first; the presenter result then reaches
            // showCancelFollowSuccess.
            binding.hasFollowText.setOnClickListener {
                //取消关注
                PopupHelper.showConfirmDialog(this, "提示", "取消关注吗？",
                    confirmListener = {
                        cancelFollowPresenter.cancelFollowUser(info.userId ?: "")
                    })
            }

            // Following starts at once with no dialog, and success comes back through
            // showFollowSuccess.
            binding.notFollowText.setOnClickListener {
                //关注
                followPresenter.followUser(info.userId ?: "")
            }
        }
    }
}
