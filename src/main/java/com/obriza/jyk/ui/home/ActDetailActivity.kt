/*
 * Shows one activity's detail screen. It reads actId from the launching intent and sends the
 * detail, member-list and first comment-page requests through nine presenters. Their callbacks,
 * implemented here as the contract views, fill the header, the publisher card, a member preview of
 * at most four rows and a paged comment list. The detail callback sets type before it asks for
 * publisher info, so the publisher callback always sees the current type. The callbacks share
 * activityDetail, likeSum, page and followPosition, and like, comment, follow and share results
 * change these fields in place instead of reloading.
 */
package com.obriza.jyk.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obriza.jyk.R
import com.obriza.jyk.contract.home.ActPersonOrAssoInfo
import com.obriza.jyk.contract.home.ActivityMemberListContract
import com.obriza.jyk.contract.home.CommentActivityContract
import com.obriza.jyk.contract.home.GetActCommentListContract
import com.obriza.jyk.contract.home.GetActPersonAssociationInfoContract
import com.obriza.jyk.contract.home.GetActivityDetailContract
import com.obriza.jyk.contract.home.JoinToActivityContract
import com.obriza.jyk.contract.home.LikeShareCollectContract
import com.obriza.jyk.contract.mine.CancelFollowUserContract
import com.obriza.jyk.contract.mine.FollowUserContract
import com.obriza.jyk.data.event.JoinActivityEvent
import com.obriza.jyk.data.event.LikeActivityEvent
import com.obriza.jyk.data.event.ShareActivityEvent
import com.obriza.jyk.data.home.ActCommentInfo
import com.obriza.jyk.data.home.ActivityDetail
import com.obriza.jyk.data.home.ActivityMemberInfo
import com.obriza.jyk.databinding.ActivityAssociationDetailBinding
import com.obriza.jyk.manager.LevelIconHelper
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.home.ActivityMemberListPresenter
import com.obriza.jyk.presenter.home.CommentActivityPresenter
import com.obriza.jyk.presenter.home.GetActCommentListPresenter
import com.obriza.jyk.presenter.home.GetActPersonAssociationInfoPresenter
import com.obriza.jyk.presenter.home.GetActivityDetailPresenter
import com.obriza.jyk.presenter.home.JoinToActivityPresenter
import com.obriza.jyk.presenter.home.LikeShareCollectPresenter
import com.obriza.jyk.presenter.mine.CancelFollowUserPresenter
import com.obriza.jyk.presenter.mine.FollowUserPresenter
import com.obriza.jyk.ui.home.association.ActivityMemberListActivity
import com.obriza.jyk.ui.home.popup.ReplyCommentPopup
import com.obriza.jyk.ui.mine.PersonalPageActivity
import com.obriza.jyk.utils.parseKStr
import com.obriza.jyk.utils.ShareHelper
import com.obriza.jyk.utils.TimeUtil
import com.obriza.jyk.view.ActEmptyView
import com.obriza.jyk.view.LiveInputMsgDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.StatusBarUtil
import com.ixsazo.commonlib.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Locale

class ActDetailActivity : BaseActivity(), JoinToActivityContract.View,
    GetActivityDetailContract.View, GetActPersonAssociationInfoContract.View,
    ActivityMemberListContract.View, FollowUserContract.View, CancelFollowUserContract.View,
    CommentActivityContract.View, GetActCommentListContract.View, LikeShareCollectContract.View {

    /**
     * Taken from the "actId" extra, or an empty string when the extra is missing, and sent
     * unchanged to every request and posted event.
     */
    internal var actId = ""
    /**
     * Chooses the layout used by showPersonOrAssociationInfo; it stays TYPE_PERSON until a detail
     * arrives.
     */
    private var type = TYPE_PERSON
    /**
     * Null until showActivityDetail runs. The comment and share handlers update counts on this
     * object, and the share subscriber does nothing while it is null.
     */
    private var activityDetail: ActivityDetail? = null

    internal lateinit var joinPresenter: JoinToActivityPresenter
    private lateinit var detailPresenter: GetActivityDetailPresenter
    private lateinit var personOrAssociationPresenter: GetActPersonAssociationInfoPresenter
    private lateinit var memberListPresenter: ActivityMemberListPresenter
    internal lateinit var followPresenter: FollowUserPresenter
    internal lateinit var cancelFollowPresenter: CancelFollowUserPresenter
    private lateinit var commentPresenter: CommentActivityPresenter
    private lateinit var commentListPresenter: GetActCommentListPresenter
    private lateinit var likeShareCollectPresenter: LikeShareCollectPresenter

    private lateinit var personAdapter: PersonAdapter
    private lateinit var commentAdapter: CommentAdapter
    private lateinit var binding: ActivityAssociationDetailBinding

    /**
     * Next comment page to request. It starts at 1 and goes up by one after each page is shown, so
     * load-more always asks for the page after the last one received.
     */
    private var page = 1

    private var mInputTextMsgDialog: LiveInputMsgDialog? = null
    /**
     * Like count shown on likeImage. It is loaded from collectSum, then moved by one on each like
     * or unlike success through handleLikeUi.
     */
    private var likeSum = 0

    companion object {
        /**
         * Opens the detail screen only when UserManager reports certification. Otherwise it shows
         * a confirm dialog, and the dialog's confirm button calls certificationClickListener with
         * the same context.
         */
        fun startActivity(context: Context, actId: String) {
            if (UserManager.isCertification) {
                val intent = Intent(context, ActDetailActivity::class.java)
                intent.putExtra("actId", actId)
                context.startActivity(intent)
            } else {
                PopupHelper.showConfirmDialog(
                    context,
                    "提示",
                    "您还未进行学生认证，请前往学生认证",
                    confirmBtnText = "前往",
                    confirmListener = { certificationClickListener(context) }
                )
            }
        }

        /**
         * Compared with detail.personOrClub; only the value 1 selects the person layout.
         */
        const val TYPE_PERSON = 1
        const val TYPE_ASSOCIATION = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssociationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // Registration is needed for onShareActivityEvent to receive events, and onDestroy undoes
        // it.
        EventBus.getDefault().register(this)
        actId = intent.getStringExtra("actId") ?: ""
        StatusBarUtil.setTransparent(this)
        binding.tvBack.setOnClickListener { finish() }
        binding.personRV.layoutManager = LinearLayoutManager(this)
        personAdapter = PersonAdapter(null)
        binding.personRV.adapter = personAdapter
        // Each list gets its own empty view, so a list with no rows shows its own placeholder text
        // instead of a blank area.
        val ePerson = ActEmptyView(this)
        ePerson.setEmptyText("暂无人员参加")
        personAdapter.emptyView = ePerson

        binding.commentRV.layoutManager = LinearLayoutManager(this)
        commentAdapter = CommentAdapter(null)
        binding.commentRV.adapter = commentAdapter
        val eComment = ActEmptyView(this)
        eComment.setEmptyText("暂无人评论，来抢沙发")
        commentAdapter.emptyView = eComment

        // Both publisher cards stay hidden until showPersonOrAssociationInfo makes one of them
        // visible.
        binding.toPersonalLayout.visibility = View.GONE
        binding.toAssociationLayout.visibility = View.GONE

        mInputTextMsgDialog =
            LiveInputMsgDialog(this@ActDetailActivity).apply {
                // commentPresenter is read only when a message is sent, so it can be assigned
                // after this listener is built. A successful send comes back through
                // showCommentSuccess.
                setOnTextSendListener { message ->
                    commentPresenter.commentActivity(
                        actId,
                        message
                    )
                }
            }
    }

    /**
     * Builds the presenters, wires the buttons, then sends the three initial requests and sets up
     * the tabs.
     */
    override fun initData() {
        joinPresenter = JoinToActivityPresenter(this, HomeModel)
        detailPresenter = GetActivityDetailPresenter(this, HomeModel)
        personOrAssociationPresenter = GetActPersonAssociationInfoPresenter(this, HomeModel)
        memberListPresenter = ActivityMemberListPresenter(this, HomeModel)
        followPresenter = FollowUserPresenter(this, MineModel)
        cancelFollowPresenter = CancelFollowUserPresenter(this, MineModel)
        commentPresenter = CommentActivityPresenter(this, HomeModel)
        commentListPresenter = GetActCommentListPresenter(this, HomeModel)
        likeShareCollectPresenter = LikeShareCollectPresenter(this, HomeModel).also { addPresenter(it) }

        addPresenter(commentListPresenter)
        addPresenter(commentPresenter)
        addPresenter(cancelFollowPresenter)
        addPresenter(followPresenter)
        addPresenter(memberListPresenter)
        addPresenter(personOrAssociationPresenter)
        addPresenter(detailPresenter)
        addPresenter(joinPresenter)


        binding.joinButton.setOnClickListener {
            joinPresenter.joinToActivity(actId)
        }
        binding.seeMorePersonText.setOnClickListener {
            ActivityMemberListActivity.startActivity(this, actId)
        }
        binding.commentText.setOnClickListener {
            // The same text toggles the input dialog: if the dialog fragment is already added it
            // is dismissed, otherwise it is shown under the tag "InputDialog".
            if (null != mInputTextMsgDialog) {
                if (mInputTextMsgDialog!!.isAdded) {
                    mInputTextMsgDialog!!.dismiss()
                } else {
                    mInputTextMsgDialog!!.show(supportFragmentManager, "InputDialog")
                }
            }
        }

        // The three requests run independently, and their callbacks may arrive in any order. Only
        // the publisher-info request waits, because showActivityDetail sends it.
        detailPresenter.getActDetail(actId)
        memberListPresenter.getActivityMemberList(actId)
        commentListPresenter.getActCommentList(actId, page)

        // Load-more reuses page, which showCommentList has already advanced, so each pull fetches
        // the next page.
        binding.refreshLayout.setOnLoadMoreListener {
            commentListPresenter.getActCommentList(actId, page)
        }
        handleTab()
    }

    /**
     * Fills the whole header from one detail and keeps the object in activityDetail. The like
     * listener reads detail.isCollect, which is the same object that handleLikeUi writes to, so
     * each success decides what the next tap does.
     */
    override fun showActivityDetail(detail: ActivityDetail) {
        // A null personOrClub is treated as TYPE_PERSON, and any other value as an association.
        // showPersonOrAssociationInfo picks its layout from this field.
        type = if ((detail.personOrClub ?: TYPE_PERSON) == TYPE_PERSON) TYPE_PERSON else TYPE_ASSOCIATION
        activityDetail = detail
        // The publisher info is requested only after type is set, so its callback sees the current
        // type. A null personOrClub is sent as TYPE_PERSON.
        personOrAssociationPresenter.getActPersonAssociationInfo(
            detail.personOrClub ?: TYPE_PERSON,
            actId
        )
        // A joined user sees the joined label. A finished activity the user did not join shows
        // neither control. Every other case shows the join button.
        if (detail.isJoinActivity == true) {
            binding.joinButton.visibility = View.GONE
            binding.hasJoinText.visibility = View.VISIBLE
        } else {
            if (detail.isActivityOver == true) {
                binding.joinButton.visibility = View.GONE
                binding.hasJoinText.visibility = View.GONE
            } else {
                binding.joinButton.visibility = View.VISIBLE
                binding.hasJoinText.visibility = View.GONE
            }
        }
        GlideHelper.loadImage(this, binding.backgroundImage, detail.activityImage)
        binding.countText.text = "已参加${detail.activityYetJoin ?: ""}人"
        if (detail.isActivityOver == true) {
            binding.timeTitleText.text = "活动已结束"
            binding.countDownText.text = ""
        } else {
            // An empty result from computeActTime is treated as sign-up closed. Any other text is
            // shown as the countdown.
            val hasBaoMing = TimeUtil.computeActTime(detail.serviceDate
                ?: "", detail.activityStartTime ?: "")
            if (hasBaoMing.isEmpty()) {
                binding.timeTitleText.text = "报名已结束"
                binding.countDownText.text = ""
            } else {
                binding.timeTitleText.text = "离报名时间结束："
                binding.countDownText.text = hasBaoMing
            }
        }
        binding.activityNameText.text = detail.activityName ?: ""
        binding.activityTime.text = "${detail.activityStartTime} - ${detail.activityEndTime}"
        binding.activityPlaceText.text = detail.activitySite ?: ""
        binding.limitCountText.text = "${detail.upperLimitNumber ?: 0}人"
        binding.remarkText.text = detail.caption ?: ""
        binding.commentCountText.text = "评论(${detail.commentCount ?: 0})"
        binding.shareText.text = (detail.shareSum ?: 0).parseKStr()
        binding.shareText.setOnClickListener { ShareHelper.shareAct(this, detail) }
        val isInterest = detail.isCollect
        // handleLikeUi sets the icon and isCollect here. The two lines after it then reset likeSum
        // and the count text from collectSum, which undoes handleLikeUi's change to the counter.
        handleLikeUi(isInterest == 1)
        likeSum = detail.collectSum ?: 0
        binding.likeImage.text = likeSum.parseKStr()
        // Sends a like when isCollect is anything but 1, and a cancel otherwise. Both pass operate
        // type 3 with the dynamicActivityId, or an empty string when that is null.
        binding.likeImage.setOnClickListener {
            if (detail.isCollect != 1) likeShareCollectPresenter.likeShareCollect(
                detail.dynamicActivityId ?: "",
                3
            )
            else likeShareCollectPresenter.cancelLikeCollect(detail.dynamicActivityId ?: "", 3)
        }
    }

    /**
     * Moves likeSum by one, mirrors the state into activityDetail.isCollect and swaps the icon.
     * For example, a count of 12 becomes 13 on a like and 11 on an unlike.
     */
    private fun handleLikeUi(isInterest: Boolean) {
        if (isInterest) {
            likeSum++
            activityDetail?.isCollect = 1
            binding.likeImage.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_activity_like_select,
                0,
                0,
                0
            )
        } else {
            likeSum--
            activityDetail?.isCollect = 0
            binding.likeImage.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_activity_like_normal,
                0,
                0,
                0
            )
        }
        binding.likeImage.text = likeSum.parseKStr()
    }

    /**
     * Switches straight to the joined label without reloading, and posts JoinActivityEvent so
     * other screens can mark this activity as joined.
     */
    override fun showJoinActivitySuccess() {
        ToastUtils.showShort("报名成功")
        EventBus.getDefault().post(JoinActivityEvent(actId, true))
        binding.joinButton.visibility = View.GONE
        binding.hasJoinText.visibility = View.VISIBLE
    }

    /**
     * The layout follows type, set earlier by showActivityDetail, not anything in info. Missing
     * user or club fields show as empty text, and a missing id is passed as an empty string to the
     * page it opens.
     */
    override fun showPersonOrAssociationInfo(info: ActPersonOrAssoInfo) {
        if (type == TYPE_PERSON) {
            binding.toPersonalLayout.visibility = View.VISIBLE
            binding.toAssociationLayout.visibility = View.GONE
            GlideHelper.loadAvatar(this, binding.personImage, info.userInfo?.userHead ?: "")
            binding.personNameText.text = info.userInfo?.userNickname ?: ""
            binding.majorText.text = info.userInfo?.schoolMajor ?: ""
            binding.toPersonalLayout.setOnClickListener {
                PersonalPageActivity.startActivity(this, info.userInfo?.userId ?: "")
            }
        } else {
            binding.toPersonalLayout.visibility = View.GONE
            binding.toAssociationLayout.visibility = View.VISIBLE
            GlideHelper.loadClubAvatar(this, binding.activityImage, info.clubInfo?.clubLogo ?: "")
            binding.associationNameText.text = info.clubInfo?.clubName ?: ""
            binding.nameText.text = "社长：" + (info.clubInfo?.userName ?: "")
            binding.personCountText.text = "社员：" + (info.clubInfo?.memberSum ?: "")
            binding.toAssociationLayout.setOnClickListener {
                AssociationPageActivity.startActivity(this, info.clubInfo?.clubId ?: "")
            }
        }
    }

    /**
     * The preview shows at most four members. For a list of 6, rows 0 to 3 are shown and the rest
     * are reached through seeMorePersonText.
     */
    override fun showMemberList(list: List<ActivityMemberInfo>) {
        if (list.size > 4) {
            personAdapter.setNewData(list.subList(0, 4))
        } else {
            personAdapter.setNewData(list)
        }
    }

    /**
     * Increments the local comment count and puts the new comment at row 0 instead of reloading
     * the list. If the detail has not loaded, the label shows 0.
     */
    override fun showCommentSuccess(info: ActCommentInfo) {
        ToastUtils.showShort("发布成功")
        val commentCount = activityDetail?.commentCount ?: 0
        activityDetail?.commentCount = commentCount + 1
        binding.commentCountText.text = "评论(${activityDetail?.commentCount ?: 0})"
        if (info != null) {
            commentAdapter.addData(0, info)
        }
    }

    /**
     * Row of the most recent follow or unfollow tap. Only one position is kept, so when taps
     * overlap, each success callback updates the last row tapped.
     */
    internal var followPosition = -1
    override fun showFollowSuccess() {
        ToastUtils.showShort("关注成功")
        // Marks the row as followed and redraws only that row, which makes convert show the
        // followed label.
        personAdapter.data[followPosition].isMyConcernedHe = 1
        personAdapter.notifyItemChanged(followPosition)
    }

    override fun showCancelFollowSuccess() {
        ToastUtils.showShort("取消关注成功")
        personAdapter.data[followPosition].isMyConcernedHe = 0
        personAdapter.notifyItemChanged(followPosition)
    }

    /**
     * Both like callbacks change the UI only through handleLikeUi and post LikeActivityEvent with
     * actId. The returned id and operateType are not used.
     */
    override fun showLikeShareCollectSuccess(dynamicActivityId: String, operateType: Int) {
        handleLikeUi(true)
        EventBus.getDefault().post(LikeActivityEvent(actId, true))
    }

    override fun showCancelLikeShareCollectSuccess(dynamicActivityId: String, operateType: Int) {
        handleLikeUi(false)
        EventBus.getDefault().post(LikeActivityEvent(actId, false))
    }

    /**
     * Every hideProgress also stops the load-more spinner, so a pull ends whether the page request
     * succeeds or fails.
     */
    override fun hideProgress() {
        super.hideProgress()
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * Rows are appended, never replaced. A page of fewer than 10 rows counts as the last one: for
     * example, page 1 returning 10 enables more loading, and page 2 returning 7 disables it.
     */
    override fun showCommentList(list: List<ActCommentInfo>) {
        commentAdapter.addData(list)
        page++
        if (list.size < 10) {
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }
    }

    /**
     * Inner class so row taps can set followPosition and reach the follow presenters of the
     * enclosing screen.
     */
    inner class PersonAdapter(list: MutableList<ActivityMemberInfo>?) :
        BaseQuickAdapter<ActivityMemberInfo, BaseViewHolder>(
            R.layout.adapter_act_detail_person_item,
            list
        ) {
        internal val activity get() = this@ActDetailActivity
        override fun convert(helper: BaseViewHolder, item: ActivityMemberInfo) {
            helper.getView<ImageView>(R.id.avatarImage).let {
                GlideHelper.loadAvatar(mContext, it, item.avatar)
                it.setOnClickListener {
                    PersonalPageActivity.startActivity(mContext, item.userId ?: "")
                }
            }
            helper.getView<ImageView>(R.id.genderImage).let {
                // Gender 1 and 2 get icons. Any other value clears the image, so a recycled row
                // does not keep the previous member's icon.
                when (item.gender) {
                    1 -> it.setImageResource(R.mipmap.ic_gender_man_small)
                    2 -> it.setImageResource(R.mipmap.ic_gender_woman_small)
                    else -> {
                        it.setImageDrawable(null)
                    }
                }
            }
            helper.getView<TextView>(R.id.nameText).let {
                it.text = item.name ?: ""
                LevelIconHelper.showSmallIcon(it, item.gradeLv ?: 0)
            }
            helper.setText(R.id.majorText, item.major + " " + item.grade)

            val followText = helper.getView<TextView>(R.id.hasFollowText)
            val unFollowText = helper.getView<TextView>(R.id.notFollowText)
            // Shows exactly one follow label based on isMyConcernedHe. Both are hidden when the
            // row is the current user.
            if (item.isMyConcernedHe == 1) {
                followText.visibility = View.VISIBLE
                unFollowText.visibility = View.GONE
            } else {
                followText.visibility = View.GONE
                unFollowText.visibility = View.VISIBLE
            }
            if (UserManager.userId == item.userId) {
                followText.visibility = View.GONE
                unFollowText.visibility = View.GONE
            }
            // The position is recorded before the request starts, so the success callback can find
            // the row. Tapping the followed label cancels the follow, and tapping the other label
            // follows.
            followText.setOnClickListener {
                followPosition = helper.adapterPosition
                cancelFollowPresenter.cancelFollowUser(item.userId ?: "")
            }
            unFollowText.setOnClickListener {
                followPosition = helper.adapterPosition
                followPresenter.followUser(item.userId ?: "")
            }
        }
    }

    /**
     * The scroll listener only logs positions; tab changes drive scrolling, not the other way
     * round.
     */
    private fun handleTab() {
        binding.scrollView.setOnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val memberTitleTop = binding.memberTitleLayout.top
            Log.e("lxx", "scrollY = $scrollY  memberTitleTop=$memberTitleTop")
        }
        setTab()
        // TabLayout selects tab 0 as it is added, before the listener exists, so the bold style
        // and underline are applied here directly.
        onTabSelect(binding.tabLayout.getTabAt(0)!!)
    }

    private fun setTab() {
        val data = listOf("活动详情", "参加人员", "相关评论")
        for (i in data.indices) {
            val customTab = binding.tabLayout.newTab()
            //若想要让tab设置自定义view，就必须先setCustomView(View view)之后，再调用addTab(Tab tab)
            customTab.customView =
                LayoutInflater.from(this)
                    .inflate(R.layout.view_personal_page_tab, binding.tabLayout, false)
                    .apply {
                        val tabText = findViewById<TextView>(R.id.tabText);
                        tabText.text = data[i]
                    }
            binding.tabLayout.addTab(customTab)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            // Returns a tab to the grey, regular, 14sp style and hides its underline; onTabSelect
            // reverses each of these.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView!!.apply {
                    val tabText = findViewById<TextView>(R.id.tabText);
                    tabText.setTextColor(Color.parseColor("#A1A1A1"));
                    tabText.textSize = 14f
                    tabText.typeface = Typeface.DEFAULT

                    val lineView = findViewById<View>(R.id.lineView);
                    lineView.visibility = View.GONE
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                onTabSelect(tab)
            }
        })
    }

    /**
     * Besides styling the tab, it scrolls to the top, to the member heading or to the comment
     * count label. The offsets are read from each view's top when the tab is selected.
     */
    private fun onTabSelect(tab: TabLayout.Tab) {
        tab.customView!!.apply {
            val tabText = findViewById<TextView>(R.id.tabText);
            tabText.typeface = Typeface.DEFAULT_BOLD
            tabText.textSize = 15f
            tabText.setTextColor(Color.BLACK)

            val lineView = findViewById<View>(R.id.lineView);
            lineView.visibility = View.VISIBLE

            when (tab.position) {
                0 -> binding.scrollView.smoothScrollTo(0, 0)
                1 -> binding.scrollView.smoothScrollTo(0, binding.memberTitleLayout.top)
                2 -> binding.scrollView.smoothScrollTo(0, binding.commentCountText.top)
            }
        }
    }

    /**
     * Renders top-level comments. Each row holds a nested list of replies, and tapping the row
     * opens a reply popup for that comment.
     */
    class CommentAdapter(list: MutableList<ActCommentInfo>?) :
        BaseQuickAdapter<ActCommentInfo, BaseViewHolder>(
            R.layout.adapter_association_detail_comment,
            list
        ) {
        override fun convert(helper: BaseViewHolder, item: ActCommentInfo) {
            helper.getView<ImageView>(R.id.avatarImage).let {
                GlideHelper.loadAvatar(mContext, it, item.userHead)
                it.setOnClickListener {
                    PersonalPageActivity.startActivity(mContext, item.userId ?: "")
                }
            }
            helper.setText(R.id.nameText, item.userNickname ?: "")
            helper.setText(R.id.contentText, item.commentContent)
            // Times that parse as "yyyy-MM-dd HH:mm:ss" are passed through TimeUtil.convert, and
            // an empty result from it shows as empty. Times that do not parse keep the raw text,
            // and a null time shows empty.
            var showCreateTime = item.creationTime ?: ""
            try {
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val parse = simpleDateFormat.parse(showCreateTime)
                showCreateTime =
                    TimeUtil.convert(
                        parse.time
                    ) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                // unparsable times are shown as received
            }
            helper.setText(R.id.timeText, showCreateTime)

            val replayLayout = helper.getView<View>(R.id.replyLayout)
            val replayRV = helper.getView<RecyclerView>(R.id.replyRV)
            replayRV.layoutManager = LinearLayoutManager(mContext)
            // The reply area is hidden when the reply list is null or empty.
            if (null == item.replyList || item.replyList!!.isEmpty()) {
                replayLayout.visibility = View.GONE
            } else {
                replayLayout.visibility = View.VISIBLE
                // A recycled row keeps its reply adapter, so new data replaces the old instead of
                // creating another adapter. In both branches a reply tap forwards to the row's
                // click and opens the same popup.
                if (replayRV.adapter != null) {
                    val adapter = replayRV.adapter as ReplyCommentAdapter
                    adapter.setNewData(item.replyList)
                    adapter.setOnItemClickListener { _, _, _ ->
                        helper.itemView.performClick()
                    }
                } else {
                    val adapter = ReplyCommentAdapter(item.replyList as MutableList<ActCommentInfo>)
                    replayRV.adapter = adapter
                    adapter.setOnItemClickListener { _, _, _ ->
                        helper.itemView.performClick()
                    }
                }
            }
            // The popup is built with moveUpToKeyboard(false), so it does not shift when the
            // keyboard opens.
            helper.itemView.setOnClickListener {
                val popupView = ReplyCommentPopup(mContext, item)
                XPopup.Builder(mContext)
                    .moveUpToKeyboard(false)
                    .asCustom(popupView)
                    .show()
            }
        }

        /**
         * Shows only each reply's avatar and text; null fields show as empty.
         */
        class ReplyCommentAdapter(list: MutableList<ActCommentInfo>?) :
            BaseQuickAdapter<ActCommentInfo, BaseViewHolder>(
                R.layout.adapter_reply_comment_item,
                list
            ) {
            override fun convert(helper: BaseViewHolder, item: ActCommentInfo) {
                helper.let {
                    it.getView<ImageView>(R.id.avatarImage).let { view ->
                        GlideHelper.loadAvatar(mContext, view, item.userHead ?: "")
                    }
                    it.getView<TextView>(R.id.contentText).let { view ->
                        view.text = item.commentContent ?: ""
                    }
                }
            }
        }
    }


    /**
     * Runs on the main thread for any ShareActivityEvent, whatever activity it names, and adds one
     * to the local share count once the detail has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareActivityEvent(event: ShareActivityEvent) {
        if (activityDetail != null) {
            val shareSum = activityDetail?.shareSum ?: 0
            activityDetail?.shareSum = shareSum + 1
            binding.shareText.text = (activityDetail?.shareSum ?: 0).parseKStr()
        }
    }

    /**
     * Unregisters before the base teardown, matching the register call in initUI.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
