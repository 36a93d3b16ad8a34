/*
 * Shows a paged feed of home posts, as either the recommend list or the follow list chosen by the
 * fragment's "type" argument. The pull-to-refresh layout starts each request through a presenter,
 * and the presenter calls back into the show methods, which either replace or extend the adapter's
 * data. Like, collect, share and join changes made on other screens arrive as EventBus events and
 * patch the matching rows by dynamicActivityId. MyAdapter picks one of six layouts per item type,
 * and every binder first runs convertText for the shared header and counters. The field loadType
 * links a request to its callbacks: it is set before each request and read when the reply and the
 * progress end arrive.
 */
package com.obriza.jyk.ui.home.fragment

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obriza.jyk.R
import com.obriza.jyk.contract.home.CanImmediatelyDeleteActivityContract
import com.obriza.jyk.contract.home.DeleteMyDynamicContract
import com.obriza.jyk.contract.home.GetHomeRecommendListNewContract
import com.obriza.jyk.contract.home.HomeFollowListContract
import com.obriza.jyk.contract.home.ImmediateDeleteMyActivityContract
import com.obriza.jyk.contract.home.LikeShareCollectContract
import com.obriza.jyk.contract.home.MarkNotInterestContract
import com.obriza.jyk.data.event.CollectDynamicActivityEvent
import com.obriza.jyk.data.event.JoinActivityEvent
import com.obriza.jyk.data.event.LikeActivityEvent
import com.obriza.jyk.data.event.LikeDynamicEvent
import com.obriza.jyk.data.event.LoginOutSuccessEvent
import com.obriza.jyk.data.event.LoginSuccessEvent
import com.obriza.jyk.data.event.ShareActivityEvent
import com.obriza.jyk.data.home.HomeRecommendInfo
import com.obriza.jyk.databinding.FragmentRecommendBinding
import com.obriza.jyk.manager.LevelIconHelper
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.presenter.home.CanImmediatelyDeleteActivityPresenter
import com.obriza.jyk.presenter.home.DeleteMyDynamicPresenter
import com.obriza.jyk.presenter.home.GetHomeRecommendListNewPresenter
import com.obriza.jyk.presenter.home.HomeFollowListPresenter
import com.obriza.jyk.presenter.home.ImmediateDeleteMyActivityPresenter
import com.obriza.jyk.presenter.home.LikeShareCollectPresenter
import com.obriza.jyk.presenter.home.MarkNotInterestPresenter
import com.obriza.jyk.ui.home.ActDetailActivity
import com.obriza.jyk.ui.login.LoginActivity
import com.obriza.jyk.ui.common.VideoPlayActivity
import com.obriza.jyk.ui.mine.PersonalPageActivity
import com.obriza.jyk.utils.ShareHelper
import com.obriza.jyk.utils.TimeUtil
import com.obriza.jyk.utils.getDp
import com.obriza.jyk.utils.parseKStr
import com.obriza.jyk.utils.itemdecoration.GridSpaceItemDecoration
import com.obriza.jyk.view.RVEmptyView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.network.PageList
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils

import java.text.SimpleDateFormat
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendFragment : BaseFragment(), LikeShareCollectContract.View,
                          HomeFollowListContract.View, GetHomeRecommendListNewContract.View,
                          MarkNotInterestContract.View , DeleteMyDynamicContract.View,
    CanImmediatelyDeleteActivityContract.View ,ImmediateDeleteMyActivityContract.View{

    /**
     * Holds the inflated view tree. onCreateView sets it, and initData, hideProgress and the event
     * handlers all reach the refresh layout through it.
     */
    private lateinit var binding: FragmentRecommendBinding
    /**
     * One presenter per server call. Each is registered with addPresenter in initData and reports
     * back through the matching View callback of this fragment.
     */
    private lateinit var newRecommendPresenter: GetHomeRecommendListNewPresenter
    private lateinit var followListPresenter: HomeFollowListPresenter
    private lateinit var likeShareCollectPresenter: LikeShareCollectPresenter
    private lateinit var markNotInterestPresenter: MarkNotInterestPresenter
    private lateinit var deleteMyDynamicPresenter: DeleteMyDynamicPresenter
    private lateinit var adapter: MyAdapter
    private var loadType = 0 //100表示上拉加载 200表示刷新
    /**
     * The next page to request on load-more. showNewRecommendList resets it to 2 after a refresh
     * and adds 1 after each appended page.
     */
    private var page = 1
    /**
     * Set by the success callbacks to the row of the item the reply names, found by its id, so
     * each reply updates its own row.
     */
    var likeOrCollectPosition = -1
    /**
     * Either TYPE_RECOMMEND or TYPE_FOLLOW. It chooses which presenter serves both refresh and
     * load-more.
     */
    private var type = TYPE_RECOMMEND
    /**
     * Filters passed on every list request. Only refresh(subject, grade) changes them, so they
     * also stay in force for later load-more pages.
     */
    private var subjectFilterStr = ""//学科
    private var gradeFilterStr = ""//年级
    private lateinit var canImmediatelyDeleteActivityPresenter: CanImmediatelyDeleteActivityPresenter
    private lateinit var immediateDeleteMyActivityPresenter: ImmediateDeleteMyActivityPresenter
    private var joinActPosition = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and no parent, and the passed inflater
        // and container are not used.
        binding = FragmentRecommendBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUI() {
        // EventBus throws if an object registers twice, so registration only happens when it is
        // not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter

        // With no item animator, the many notifyItemChanged calls redraw a row in place without
        // the default change fade.
        binding.recyclerView.itemAnimator = null


    }

    override fun initData() {
        // If the arguments or the "type" key are missing, the fragment falls back to the recommend
        // feed.
        type = arguments?.getInt("type", TYPE_RECOMMEND) ?: TYPE_RECOMMEND

        likeShareCollectPresenter = LikeShareCollectPresenter(this, HomeModel)
        addPresenter(likeShareCollectPresenter)

        newRecommendPresenter = GetHomeRecommendListNewPresenter(this, CommonModel)
        addPresenter(newRecommendPresenter)

        followListPresenter = HomeFollowListPresenter(this, CommonModel)
        addPresenter(followListPresenter)

        markNotInterestPresenter = MarkNotInterestPresenter(this, HomeModel)
        deleteMyDynamicPresenter = DeleteMyDynamicPresenter(this, HomeModel)
        canImmediatelyDeleteActivityPresenter = CanImmediatelyDeleteActivityPresenter(this,HomeModel)
        immediateDeleteMyActivityPresenter = ImmediateDeleteMyActivityPresenter(this,HomeModel)
        addPresenter(immediateDeleteMyActivityPresenter)
        addPresenter(canImmediatelyDeleteActivityPresenter)
        addPresenter(deleteMyDynamicPresenter)
        addPresenter(markNotInterestPresenter)

        // A refresh always asks for page 1 with 10 items. loadType is set to 200 first so
        // hideProgress and showNewRecommendList treat the reply as a replacement.
        binding.refreshLayout.setOnRefreshListener {
            loadType = 200
            if (type == TYPE_RECOMMEND) {
                newRecommendPresenter.getHomeRecommendListNew(10, 1,gradeFilterStr,subjectFilterStr)
            } else {
                followListPresenter.getHomeFollowList(10, 1,gradeFilterStr,subjectFilterStr)
            }
        }

        // Load-more asks for the page held in `page`, which the previous successful reply has
        // already advanced.
        binding.refreshLayout.setOnLoadMoreListener {
            loadType = 100
            if (type == TYPE_RECOMMEND) {
                newRecommendPresenter.getHomeRecommendListNew(10, page,gradeFilterStr,subjectFilterStr)
            } else {
                followListPresenter.getHomeFollowList(10, page,gradeFilterStr,subjectFilterStr)
            }
        }
        // Fires the refresh listener above, so the first load takes the same path as a manual
        // pull.
        binding.refreshLayout.autoRefresh()
    }


    /**
     * Ends whichever indicator the last request started. loadType starts at 0, so before any
     * request this falls through to finishLoadMore.
     */
    override fun hideProgress() {
        super.hideProgress()
        if (loadType == 200) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Stores the new filters and then triggers a refresh, so the list restarts at page 1 under
     * them.
     */
    fun refresh(subject: String,grade: String) {
        subjectFilterStr = subject
        gradeFilterStr = grade
        binding.refreshLayout.autoRefresh()
    }


    /**
     * Success callbacks for the mark, delete and activity-delete presenters. They only show a
     * short toast and leave the list as it is.
     */
    override fun showMarkNotInterestSuccess() {
        ToastUtils.showShort("提交成功")
    }

    override fun showDeleteMyDynamic() {
        ToastUtils.showShort("删除成功")
    }

    override fun showDeleteActivitySuccess() {
        ToastUtils.showShort("删除活动成功")
    }

    /**
     * The follow feed has the same shape as the recommend feed, so its reply goes through
     * showNewRecommendList, which already handles paging and the empty view.
     */
    override fun showFollowList(pageList: PageList<HomeRecommendInfo>) {
        showNewRecommendList(pageList)
        if (adapter.data.isEmpty()) {
            val emptyView = RVEmptyView(requireContext())
            emptyView.setEmptyText("暂无数据")
            adapter.setEmptyView(emptyView)

        }
    }

    /**
     * Merges one page into the adapter. After a refresh the list is replaced and page becomes 2,
     * so the next load-more asks for page 2 and then moves page to 3. An empty or null page turns
     * load-more off, and any non-empty page turns it back on.
     */
    override fun showNewRecommendList(pageList: PageList<HomeRecommendInfo>) {
        val list = pageList.list
        if (loadType == 200) {
            adapter.setNewData(list)
            page = 2 //因为新的数据下次获取要从第二页开始
        } else {
            adapter.addData(list)
            page++
        }
        // Load-more is only disabled by an empty reply. A last page shorter than 10 items still
        // leaves it on until a later request comes back empty.
        if (list.isNullOrEmpty()) {
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }

        // When no rows are left after the merge, a "no data" view is set for the adapter to show
        // in place of the list.
        if (adapter.data.isEmpty()) {
            val emptyView = RVEmptyView(requireContext())
            emptyView.setEmptyText("暂无数据")
            adapter.setEmptyView(emptyView)

        }
    }

    /**
     * Runs after a like or collect succeeds. The reply carries the item id rather than a position,
     * so the row is looked up again; indexOfFirst gives -1 when the item is no longer in the list.
     */
    override fun showLikeShareCollectSuccess(dynamicActivityId: String, operateType: Int) {
        likeOrCollectPosition = adapter.data.indexOfFirst { it.dynamicActivityId == dynamicActivityId }
        // 1 is like and 3 is collect; other values change nothing. The row updates only when
        // getItem returns an item for the replied item's position.
        when (operateType) {
            //点赞
            1 -> {
                ToastUtils.showShort("点赞成功")
                adapter.getItem(likeOrCollectPosition)?.let {
                    // The flag is checked first, so a reply for a row that is already marked liked
                    // does not count it twice. A null likeSum counts as 0, so it becomes 1.
                    if (it.isLike != true) {
                        it.isLike = true
                        it.likeSum = (it.likeSum ?: 0) + 1
                        adapter.notifyItemChanged(likeOrCollectPosition)
                    }

                }

            }
            //收藏
            3 -> {
                adapter.getItem(likeOrCollectPosition)?.let {
                    // Same rule for collect: only an uncollected row is flipped, and a null
                    // collectSum becomes 1.
                    if (it.isCollect != true) {
                        it.isCollect = true
                        it.collectSum = (it.collectSum ?: 0) + 1
                        adapter.notifyItemChanged(likeOrCollectPosition)
                    }

                }

            }
        }
    }

    override fun showCanDeleteActivity() {

        }

    /**
     * Mirrors the success handler for the cancel calls, with the same operateType codes of 1 for
     * like and 3 for collect.
     */
    override fun showCancelLikeShareCollectSuccess(dynamicActivityId: String, operateType: Int) {
        likeOrCollectPosition = adapter.data.indexOfFirst { it.dynamicActivityId == dynamicActivityId }
        when (operateType) {
            //点赞
            1 -> {
                ToastUtils.showShort("取消点赞成功")
                adapter.getItem(likeOrCollectPosition)?.let {
                    // Only a row currently marked liked is changed. A null likeSum is treated as
                    // 1, so the count drops to 0 rather than below.
                    if (it.isLike == true) {
                        it.isLike = false
                        it.likeSum = (it.likeSum ?: 1) - 1
                        adapter.notifyItemChanged(likeOrCollectPosition)
                    }
                }

            }
            //收藏
            3 -> {
                adapter.getItem(likeOrCollectPosition)?.let {
                    // Same rule for collect: a null collectSum is treated as 1 and ends at 0.
                    if (it.isCollect == true) {
                        it.isCollect = false
                        it.collectSum = (it.collectSum ?: 1) - 1
                        adapter.notifyItemChanged(likeOrCollectPosition)
                    }
                }
            }
        }
    }

    //判断是否登录，没有则跳转
    fun checkLoginAndJump(): Boolean {
        // Returns true when a user is logged in. Otherwise it opens the login screen and returns
        // false, so each click handler that calls it skips its action.
        return if (UserManager.isLogin()) {
            true
        } else {
            LoginActivity.startActivity(requireContext())
            false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initUI, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        // Row flags such as isLike depend on the current user, so a login or logout reloads the
        // whole list from page 1.
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutSuccessEvent(event: LoginOutSuccessEvent) {
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeDynamicEvent(event: LikeDynamicEvent) {
        // Every row with the event's id is updated, not just the first one. The count moves by one
        // in the direction of event.isLike, with a null count read as 0.
        adapter.data.forEachIndexed { index, info ->
            if (info.dynamicActivityId == event.id) {
                info.isLike = event.isLike
                if (event.isLike) {
                    info.likeSum = (info.likeSum ?: 0) + 1
                } else {
                    info.likeSum = (info.likeSum ?: 0) - 1
                }
                adapter.notifyItemChanged(index)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeDynamicEvent(event: CollectDynamicActivityEvent) {
        adapter.data.forEachIndexed { index, info ->
            if (info.dynamicActivityId == event.id) {
                info.isCollect = event.isCollect
                if (event.isCollect) {
                    info.collectSum = (info.collectSum ?: 0) + 1
                } else {
                    info.collectSum = (info.collectSum ?: 0) - 1
                }
                adapter.notifyItemChanged(index)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJoinActivityEvent(event: JoinActivityEvent) {
        // The index is counted by hand beside forEach, and it advances for every row so it stays
        // equal to the adapter position.
        var index = 0
        adapter.data.forEach {
            if (it.dynamicActivityId == event.actId) {
                // The row is only redrawn when the join flag actually differs from the event's
                // value.
                if (it.activityDetailInfo?.isJoinActivity != event.isJoinAct) {
                    it.activityDetailInfo?.isJoinActivity = event.isJoinAct
                    adapter.notifyItemChanged(index)
                }
            }
            index++
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeActivityEvent(event: LikeActivityEvent) {
        // An activity "like" is stored in the collect fields. Activity rows show collectSum with
        // the activity like icon (see convertText, item type 6), so this event moves that counter.
        adapter.data.forEachIndexed { index, info ->
            if (info.dynamicActivityId == event.actId) {
                var sum = info.collectSum?:0
                if (event.isLikeAct) {
                    info.isCollect = true
                    ++sum
                    info.collectSum = sum
                } else {
                    info.isCollect = false
                    // Un-liking never takes the count below 0. A sum of 0 stays 0 while isCollect
                    // still becomes false.
                    if (sum > 0) {
                        --sum
                        info.collectSum = sum
                    }
                }
                adapter.notifyItemChanged(index)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareActivityEvent(event: ShareActivityEvent) {

        adapter.data.forEachIndexed { index, info ->
            if (info.dynamicActivityId == event.actId) {

                // Each share event adds exactly one to the share count of every row that matches,
                // with a null count read as 0.
                info.shareSum = (info.shareSum ?: 0) + 1
                adapter.notifyItemChanged(index)

            }
        }
    }


    /**
     * Multi-type adapter: each HomeRecommendInfo supplies its item type, and the init block maps
     * types 1 to 6 to their layouts. It is an inner class so its click handlers can reach the
     * fragment's presenters and checkLoginAndJump.
     */
    inner class MyAdapter(data: List<HomeRecommendInfo>?)
        : BaseMultiItemQuickAdapter<HomeRecommendInfo, BaseViewHolder>(data) {
        init {
            addItemType(1, R.layout.adapter_home_message_text)
            addItemType(2, R.layout.adapter_home_message_one_image)
            addItemType(4, R.layout.adapter_home_message_four_image)
            addItemType(3, R.layout.adapter_home_message_image)
            addItemType(5, R.layout.adapter_home_message_video)
            addItemType(6, R.layout.adapter_home_message_activity)
        }

        /**
         * Sends each row to the binder for its view type. Every binder calls convertText first,
         * then fills in the views that only its own layout has.
         */
        override fun convert(helper: BaseViewHolder, item: HomeRecommendInfo) {
            when (helper.itemViewType) {
                1 -> convertText(helper, item)
                2 -> convertOneImage(helper, item)
                3 -> convertImage(helper, item)
                4 -> convertFourImage(helper, item)
                5 -> convertVideo(helper, item)
                6 -> convertActivity(helper, item)
            }
        }



        /**
         * Binds the parts shared by all six layouts: the author header, time, caption, location
         * and the like, collect and share counters. Each layout therefore needs all of the view
         * ids looked up here.
         */
        fun convertText(helper: BaseViewHolder, item: HomeRecommendInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            avatarImage.setOnClickListener {
                // Opening the author's page requires login. A missing userId is passed on as an
                // empty string.
                if (checkLoginAndJump()) {
                    PersonalPageActivity.startActivity(mContext, item.userInfo?.userId ?: "")
                }
            }
            val avatar = item.userInfo?.userHead ?: ""
            GlideHelper.loadAvatar(mContext, avatarImage, avatar)
            val genderImage = helper.getView<ImageView>(R.id.genderImage)
            // A userSex of 1 or 2 picks an icon. Any other value, or null, clears the image so a
            // recycled row does not keep the previous author's icon.
            if (item.userInfo?.userSex == 1) {
                genderImage.setImageResource(R.mipmap.ic_gender_man_small)
            } else if (item.userInfo?.userSex == 2) {
                genderImage.setImageResource(R.mipmap.ic_gender_woman_small)
            } else {
                genderImage.setImageDrawable(null)
            }
            val nameText = helper.getView<TextView>(R.id.nameText)
            nameText.text = item.userInfo?.userNickname ?: ""
            LevelIconHelper.showSmallIcon(nameText, item.userInfo?.gradeLv ?: 0)
            helper.setText(R.id.majorText, item.userInfo?.schoolMajor ?: "")

            val timeText = helper.getView<TextView>(R.id.timeText)
            // creationTime is expected as "yyyy-MM-dd HH:mm:ss". If it is null (parsed as "") or
            // in another format, parsing throws and the raw string is shown instead of the
            // converted time.
            try {
                val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    .parse(item.creationTime ?: "")
                timeText.text = TimeUtil.convert(date.time) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                timeText.text = item.creationTime ?: ""
            }

            helper.setText(R.id.contentText, item.caption)
            val locationText = helper.getView<TextView>(R.id.locationText)
            // INVISIBLE rather than GONE keeps the space of the location text, so rows with and
            // without an address keep the same layout.
            if (TextUtils.isEmpty(item.detailedAddress)) {
                locationText.visibility = View.INVISIBLE
            } else {
                locationText.visibility = View.VISIBLE
                locationText.text = item.detailedAddress
            }
            val likeCountText = helper.getView<TextView>(R.id.likeCountText)
            likeCountText.text = (item.likeSum ?: 0).parseKStr()
            if (item.isLike == true) {
                likeCountText.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_home_adapter_has_like, 0, 0, 0
                )
            } else {
                likeCountText.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_home_adapter_like, 0, 0, 0
                )
            }
            // Which call is made depends on item.isLike when the click happens. Code 1 means like,
            // matching the when branches in the success and cancel callbacks, which then update
            // the row.
            likeCountText.setOnClickListener {
                if (checkLoginAndJump()) {
                    if (item.isLike == true) {
                        likeShareCollectPresenter.cancelLikeCollect(
                            item.dynamicActivityId ?: "", 1
                        )
                    } else {
                        likeShareCollectPresenter.likeShareCollect(
                            item.dynamicActivityId ?: "", 1
                        )
                    }
                }
            }

            val collectCountText = helper.getView<TextView>(R.id.collectCountText)
            collectCountText.text = (item.collectSum ?: 0).parseKStr()
            if (item.isCollect == true) {
                // Activity rows (type 6) use the collect counter as their like button, so they get
                // the activity like icons instead of the collect icons.
                if (item.itemType == 6) {
                    collectCountText.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_activity_like_select, 0, 0, 0
                    )
                } else {
                    collectCountText.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_home_adapter_has_collect, 0, 0, 0
                    )
                }

            } else {
                if (item.itemType == 6) {
                    collectCountText.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_activity_like_normal, 0, 0, 0
                    )
                } else {
                    collectCountText.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_home_adapter_collect, 0, 0, 0
                    )
                }
            }
            // Code 3 means collect. As with likes, the current isCollect picks either the cancel
            // call or the collect call.
            collectCountText.setOnClickListener {
                if (checkLoginAndJump()) {
                    if (item.isCollect == true) {
                        likeShareCollectPresenter.cancelLikeCollect(
                            item.dynamicActivityId ?: "", 3
                        )
                    } else {
                        likeShareCollectPresenter.likeShareCollect(
                            item.dynamicActivityId ?: "", 3
                        )
                    }
                }
            }
            // Only the count is set here. Just activity rows attach a share click handler, in
            // convertActivity.
            helper.getView<TextView>(R.id.shareCountText).text = (item.shareSum ?: 0).parseKStr()
        }

        fun convertOneImage(helper: BaseViewHolder, item: HomeRecommendInfo) {
            convertText(helper, item)
            // A single image is shown as a square two-thirds of the screen width less 40dp. For
            // example, on a 1080 px screen where getDp(40) gives 120 px, each side is 960 * 2 / 3
            // = 640 px.
            val availableWidth = (DisplayUtil.getScreenWidth() - getDp(40)) * 2 / 3
            val imageView = helper.getView<ImageView>(R.id.imageView)
            val lp = imageView.layoutParams
            lp.width = availableWidth
            lp.height = availableWidth
            imageView.layoutParams = lp
            // If pictureInfos is null, the URL falls back to an empty string. A non-null list
            // needs at least one entry.
            val imageUrl = item.pictureInfos?.get(0)?.picturesUrl ?: ""
            GlideHelper.loadImage(mContext, imageView, imageUrl)
            imageView.setOnClickListener {
                if (checkLoginAndJump()) {
                    PopupHelper.showImageViewerDialog(mContext, imageView, imageUrl)
                }
            }
        }

        /**
         * Lays out exactly four images in equal squares, and each cell opens a viewer at its own
         * index across all four URLs.
         */
        fun convertFourImage(helper: BaseViewHolder, item: HomeRecommendInfo) {
            convertText(helper, item)
            val imageView1 = helper.getView<ImageView>(R.id.oneImageView)
            val imageView2 = helper.getView<ImageView>(R.id.twoImageView)
            val imageView3 = helper.getView<ImageView>(R.id.threeImageView)
            val imageView4 = helper.getView<ImageView>(R.id.fourImageView)

            setImageViewParams(imageView1)
            setImageViewParams(imageView2)
            setImageViewParams(imageView3)
            setImageViewParams(imageView4)
            // When pictureInfos is not null, it must hold at least four entries, because positions
            // 0 to 3 are read directly.
            val imageUrl1 = item.pictureInfos?.get(0)?.picturesUrl ?: ""
            val imageUrl2 = item.pictureInfos?.get(1)?.picturesUrl ?: ""
            val imageUrl3 = item.pictureInfos?.get(2)?.picturesUrl ?: ""
            val imageUrl4 = item.pictureInfos?.get(3)?.picturesUrl ?: ""
            val imageUrlList = listOf(imageUrl1, imageUrl2, imageUrl3, imageUrl4)
            GlideHelper.loadImage(mContext, imageView1, imageUrlList[0])
            GlideHelper.loadImage(mContext, imageView2, imageUrlList[1])
            GlideHelper.loadImage(mContext, imageView3, imageUrlList[2])
            GlideHelper.loadImage(mContext, imageView4, imageUrlList[3])
            listOf(imageView1, imageView2, imageView3, imageView4).forEachIndexed { index, imageView ->
                imageView.setOnClickListener {
                    PopupHelper.showImagesViewerDialog(
                        mContext, imageView, index, imageUrlList
                    ) {
                        return@showImagesViewerDialog imageView
                    }
                }
            }

        }

        /**
         * Each cell is one third of the screen width less 42dp, and height is set equal to width
         * to keep it square.
         */
        private fun setImageViewParams(imageView1: ImageView) {
            val availableWidth =
                (DisplayUtil.getScreenWidth() - getDp(42)) * 1 / 3
            val lp = imageView1.layoutParams
            lp.width = availableWidth
            lp.height = availableWidth
            imageView1.layoutParams = lp
        }

        /**
         * Shows any number of images in a three-column grid nested inside the row.
         */
        fun convertImage(helper: BaseViewHolder, item: HomeRecommendInfo) {
            convertText(helper, item)
            val recyclerView = helper.getView<RecyclerView>(R.id.imageRV)
            val imageUrlList = item.pictureInfos?.map { it.picturesUrl ?: "" } ?: emptyList()
            // Rows are recycled, so an existing nested adapter only receives the new URLs. The
            // layout manager and spacing decoration are set up once, because adding the decoration
            // again on every bind would stack its spacing.
            if (recyclerView.adapter != null) {
                (recyclerView.adapter as ItemImageAdapter).setNewData(imageUrlList)
            } else {
                recyclerView.layoutManager = GridLayoutManager(mContext, 3)
                val spacing = getDp(3f)
                val itemDecoration = GridSpaceItemDecoration(spacing, false)
                itemDecoration.setEndFromSize(0)
                recyclerView.addItemDecoration(itemDecoration)
                recyclerView.adapter = ItemImageAdapter(imageUrlList.toMutableList())
            }
            (recyclerView.adapter as ItemImageAdapter).setOnItemClickListener { adapter, view, position ->
                if (checkLoginAndJump()) {
                    PopupHelper.showImagesViewerDialog(
                        mContext, view as ImageView, position, adapter.data
                    ) {
                        return@showImagesViewerDialog recyclerView.getChildAt(it) as ImageView
                    }
                }
            }
        }

        /**
         * Binds one grid cell as a square, one third of the screen width less 36dp, and loads the
         * URL into it.
         */
        private inner class ItemImageAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.adapter_item_image, data
        ) {
            override fun convert(helper: BaseViewHolder, item: String) {
                val imageView = helper.getView<ImageView>(R.id.imageView)
                val availableWidth =
                    (DisplayUtil.getScreenWidth() - getDp(36)) * 1 / 3
                val lp = imageView.layoutParams
                lp.width = availableWidth
                lp.height = availableWidth
                imageView.layoutParams = lp
                GlideHelper.loadImage(mContext, imageView, item)
            }
        }

        fun convertVideo(helper: BaseViewHolder, item: HomeRecommendInfo) {
            convertText(helper, item)
            val coverImage = helper.getView<ImageView>(R.id.coverImage)
            val video = item.video ?: ""
            // Glide's frame option takes microseconds, so the cover is the frame one second into
            // the video, center-cropped.
            Glide.with(mContext).setDefaultRequestOptions(RequestOptions().frame(1000000)
                .centerCrop()).load(video).into(coverImage)

            coverImage.setOnClickListener {
                if (checkLoginAndJump()) {
                    // The context is cast to Activity because the player is started with the cover
                    // view as its source, so it must be hosted by an activity.
                    VideoPlayActivity.startActivity((mContext as Activity), coverImage, video)
                }
            }
        }

        /**
         * Activity rows reuse the shared binding, then replace the caption with the activity name
         * and add the type, participant count, join state, countdown and detail image.
         */
        fun convertActivity(helper: BaseViewHolder, item: HomeRecommendInfo) {
            convertText(helper, item)
            val contentText = helper.getView<TextView>(R.id.contentText)
            val activityName = item.activityDetailInfo?.activityName ?: ""
            contentText.text = activityName
            val activityTypeName = helper.getView<TextView>(R.id.activityTypeName)
            // The activity type is split at the full-width opening parenthesis and only the part
            // before it is kept. For example, "A（B）" is shown as "A"; text without that character
            // is shown whole.
            val typeNames = (item.activityDetailInfo?.activityType ?:"") .split("（")
            if (typeNames.size > 1) {
                activityTypeName.text = typeNames[0]
            } else {
                activityTypeName.text = item.activityDetailInfo?.activityType ?:""
            }

            // Shows joined over limit, so 3 joined with a limit of 10 reads "3/10", followed by
            // the unit character. Missing values show as 0.
            helper.getView<TextView>(R.id.activityCountText).text =
                "${item.activityDetailInfo?.activityYetJoin ?: 0}/${item.activityDetailInfo?.upperLimitNumber ?: 0}人"

            // 活动图
            val activityImage = helper.getView<ImageView>(R.id.activityImage)
            // 立即参与
            val joinActText = helper.getView<TextView>(R.id.joinActText)
            // The join button is hidden once the user has joined or the activity is over, and
            // shown only when neither is true.
            if (item.activityDetailInfo?.isJoinActivity == true) {
                joinActText.visibility = View.GONE
            } else {
                if (item.activityDetailInfo?.isActivityOver == true) {
                    joinActText.visibility = View.GONE
                } else {
                    joinActText.visibility = View.VISIBLE
                }
            }

            // 报名倒计时
            val countDownText = helper.getView<TextView>(R.id.countDownText)
            val timeTitleText = helper.getView<TextView>(R.id.timeTitleText)
            // An ended activity shows its closed title and no countdown. Otherwise computeActTime
            // compares the server's current time with the start time, and an empty result means
            // registration has closed.
            if (item.activityDetailInfo?.isActivityOver == true) {
                timeTitleText.text = "活动已结束"
                countDownText.text = ""
            } else {
                val serviceNowDate = item.activityDetailInfo?.serviceNowDate ?: ""
                val timeStr = TimeUtil.computeActTime(
                    serviceNowDate,
                    item.activityDetailInfo?.activityStartTime ?: ""
                )
                if (timeStr.isEmpty()) {
                    timeTitleText.text = "报名已结束"
                    countDownText.text = ""
                } else {
                    timeTitleText.text = "离报名时间结束："
                    countDownText.text = timeStr
                }
            }
            // getOrNull keeps a missing or empty picture list from throwing and loads an empty URL
            // instead.
            val url = item.pictureInfos?.getOrNull(0)?.picturesUrl ?: ""
            GlideHelper.loadImage(mContext, activityImage, url)
            activityImage.setOnClickListener {
                if (checkLoginAndJump()) {
                    // Both opening the activity detail and sharing require login first.
                    ActDetailActivity.startActivity(requireContext(), item.dynamicActivityId ?: "")
                }
            }
            helper.getView<TextView>(R.id.shareCountText).setOnClickListener {
                if (checkLoginAndJump()) {
                    ShareHelper.shareAct(mContext, item)
                }
            }
        }

    }

    companion object {
        /**
         * Values stored under the "type" argument: 1 selects the follow feed and 2 selects the
         * recommend feed.
         */
        const val TYPE_FOLLOW = 1
        const val TYPE_RECOMMEND = 2


        /**
         * Puts the type into the arguments under "type", the key initData reads, so the choice
         * survives when the fragment is recreated.
         */
        fun newInstance(type: Int): RecommendFragment {
            val fragment = RecommendFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }

    }

}
