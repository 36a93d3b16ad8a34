/*
 * Shows a paged, pull-to-refresh list of club activities and lets the user open, like, collect or
 * share each one. initUI registers for EventBus and attaches the adapter. initData builds the
 * presenters and starts a refresh, whose listener asks the list presenter for a page;
 * showAssociationList then replaces or appends rows according to loadType, and hideProgress ends
 * the matching animation. Like and collect taps go through the like presenter, whose success
 * callbacks find the row by id, change the item in place and redraw it. The EventBus handlers
 * apply the same kind of in-place change for updates made on other screens.
 */
package com.obriza.jyk.ui.home.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obriza.jyk.R
import com.obriza.jyk.contract.home.GetHomeAssociationListContract
import com.obriza.jyk.contract.home.JoinToActivityContract
import com.obriza.jyk.contract.home.LikeShareCollectContract
import com.obriza.jyk.data.event.CollectDynamicActivityEvent
import com.obriza.jyk.data.event.JoinActivityEvent
import com.obriza.jyk.data.event.LikeActivityEvent
import com.obriza.jyk.data.event.LoginOutSuccessEvent
import com.obriza.jyk.data.event.LoginSuccessEvent
import com.obriza.jyk.data.event.ShareActivityEvent
import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.databinding.FragmentAssocationBinding
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.presenter.home.GetHomeAssociationListPresenter
import com.obriza.jyk.presenter.home.JoinToActivityPresenter
import com.obriza.jyk.presenter.home.LikeShareCollectPresenter
import com.obriza.jyk.ui.home.ActDetailActivity
import com.obriza.jyk.ui.home.AssociationPageActivity
import com.obriza.jyk.ui.login.LoginActivity
import com.obriza.jyk.utils.ShareHelper
import com.obriza.jyk.utils.TimeUtil
import com.obriza.jyk.utils.parseKStr
import com.obriza.jyk.view.RVEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.ToastUtils
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for three presenters: the list, like/share/collect and join callbacks all land
 * here and change the adapter's rows.
 */
class AssociationFragment : BaseFragment(), GetHomeAssociationListContract.View,
    LikeShareCollectContract.View, JoinToActivityContract.View {
    companion object {
        /**
         * Always hands the fragment an empty arguments Bundle, so nothing is read from arguments.
         */
        fun newInstance() = AssociationFragment().apply { arguments = Bundle() }
    }

    /**
     * These lateinit fields are set in onCreateView, initUI and initData, so any callback or event
     * that touches them before those run would throw.
     */
    private lateinit var binding: FragmentAssocationBinding
    private lateinit var listPresenter: GetHomeAssociationListPresenter
    private lateinit var joinPresenter: JoinToActivityPresenter
    private lateinit var adapter: MyAdapter

    /**
     * Next page number to ask for on load-more; a refresh resets it to 2, and each appended page
     * adds one.
     */
    private var page = 1
    // 200: refresh, 100: load more
    private var loadType = 0

    /**
     * The like and collect success callbacks set this to the row of the item the reply names,
     * found by its id, and update that row.
     */
    var likeOrCollectPosition = -1
    /**
     * Sent as the third argument of every list request; refresh(filterStr) replaces it before
     * reloading.
     */
    private var filterStr = "0"

    /**
     * Not private because the adapter's click listeners call it directly.
     */
    lateinit var likeShareCollectPresenter: LikeShareCollectPresenter
    private var joinActPosition = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates from the fragment's own layoutInflater with no parent, and the root is handed
        // back to the framework.
        binding = FragmentAssocationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUI() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
        // With no item animator, each notifyItemChanged redraws a row at once with no change
        // animation.
        binding.recyclerView.itemAnimator = null
    }

    override fun initData() {
        likeShareCollectPresenter = LikeShareCollectPresenter(this, HomeModel)
        addPresenter(likeShareCollectPresenter)
        // The list presenter is built on CommonModel, while the join and like presenters use
        // HomeModel.
        listPresenter = GetHomeAssociationListPresenter(this, CommonModel)
        joinPresenter = JoinToActivityPresenter(this, HomeModel)
        addPresenter(joinPresenter)
        addPresenter(listPresenter)

        // A refresh always asks for page 1 with 10 rows, whatever page holds; showAssociationList
        // then moves page on to 2.
        binding.refreshLayout.setOnRefreshListener {
            loadType = 200
            listPresenter.getHomeAssociationList(10, 1, filterStr)
        }

        // Load-more asks for the stored page, so page must already have been moved past the last
        // page loaded.
        binding.refreshLayout.setOnLoadMoreListener {
            loadType = 100
            listPresenter.getHomeAssociationList(10, page, filterStr)
        }
        // Triggers the refresh listener above, so the first load is always a refresh of page 1.
        binding.refreshLayout.autoRefresh()
    }

    override fun showLikeShareCollectSuccess(dynamicActivityId: String, operateType: Int) {
        // indexOfFirst gives -1 when no row has this id, and the adapter's getItem then returns
        // null, so nothing below changes.
        likeOrCollectPosition = adapter.data.indexOfFirst { it.id == dynamicActivityId }
        // Type 3 is collect and type 1 is like, matching the codes the row click listeners send;
        // any other type leaves the list as it is.
        if (operateType == 3) {
            adapter.getItem(likeOrCollectPosition)?.run {
                // Counting only when the flag was not yet set keeps a repeated success reply from
                // adding twice; a null collectSum becomes 1.
                if (isCollect != 1) {
                    isCollect = 1
                    collectSum = (collectSum ?: 0) + 1
                    adapter.notifyItemChanged(likeOrCollectPosition)
                }
            }
        } else if (operateType == 1) {
            ToastUtils.showShort("点赞成功")
            adapter.getItem(likeOrCollectPosition)?.run {
                if (isLike != 1) {
                    isLike = 1
                    likeSum = (likeSum ?: 0) + 1
                    adapter.notifyItemChanged(likeOrCollectPosition)
                }
            }
        }
    }

    /**
     * Mirrors showLikeShareCollectSuccess, undoing the flag and count only when the row still
     * shows it set.
     */
    override fun showCancelLikeShareCollectSuccess(dynamicActivityId: String, operateType: Int) {
        likeOrCollectPosition = adapter.data.indexOfFirst { it.id == dynamicActivityId }
        if (operateType == 3) {
            adapter.getItem(likeOrCollectPosition)?.run {
                if (isCollect == 1) {
                    isCollect = 0
                    // A null count is treated as 1, so it ends at 0 rather than -1.
                    collectSum = (collectSum ?: 1) - 1
                    adapter.notifyItemChanged(likeOrCollectPosition)
                }
            }
        } else if (operateType == 1) {
            ToastUtils.showShort("取消点赞成功")
            adapter.getItem(likeOrCollectPosition)?.run {
                if (isLike == 1) {
                    isLike = 0
                    likeSum = (likeSum ?: 1) - 1
                    adapter.notifyItemChanged(likeOrCollectPosition)
                }
            }
        }
    }

    /**
     * loadType is 0 until the first request, and any value but 200 ends a load-more rather than a
     * refresh.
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
     * Storing the filter before autoRefresh makes the page-1 request that follows use the new
     * filter.
     */
    fun refresh(filterStr: String) {
        this.filterStr = filterStr
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Example: a refresh returning 10 rows replaces the list and sets page to 2; a load-more then
     * appends the next 10 and sets page to 3.
     */
    override fun showAssociationList(list: List<HomeRecommendMsgInfo>) {
        val usList = list ?: emptyList()
        if (loadType == 200) {
            adapter.setNewData(usList)
            page = 2
        } else {
            adapter.addData(usList)
            page++
        }
        // Only an empty reply turns load-more off, and any non-empty reply turns it back on, even
        // one shorter than 10 rows.
        if (list.isNullOrEmpty()) {
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }

        // The empty view is built only once the adapter holds no rows.
        if (adapter.data.isEmpty()) {
            val emptyView = RVEmptyView(requireContext())
            emptyView.setEmptyText("暂无数据")
            adapter.emptyView = emptyView
        }
    }

    /**
     * Marks the row at joinActPosition as joined, which makes convert hide its join text on
     * redraw.
     */
    override fun showJoinActivitySuccess() {
        ToastUtils.showShort("报名成功!")
        adapter.data[joinActPosition].isJoinActivity = true
        adapter.notifyItemChanged(joinActPosition)
    }

    inner class MyAdapter(data: List<HomeRecommendMsgInfo>?) :
        BaseQuickAdapter<HomeRecommendMsgInfo, BaseViewHolder>(R.layout.adapter_association_item, data) {

        /**
         * convertText runs first and sets contentText to the caption; the line after it overwrites
         * that with activityName, so the order decides which text shows.
         */
        override fun convert(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            convertText(helper, item)

            helper.getView<TextView>(R.id.contentText).text = item.activityName ?: ""

            val typeTextView = helper.getView<TextView>(R.id.activityTypeName)
            val typeStr = item.activityInfo?.activityType ?: ""
            // Keeps only the text before a full-width opening parenthesis, so "A（B）" shows "A";
            // with no parenthesis the whole type is shown.
            val list = typeStr.split("（")
            if (list.size > 1) {
                typeTextView.text = list[0]
            } else {
                typeTextView.text = typeStr
            }

            val countTextView = helper.getView<TextView>(R.id.activityCountText)
            // Example: joinCount 3 and upperLimitNumber 20 give "3/20" plus the suffix; missing
            // values show as 0.
            countTextView.text = "${item.joinCount ?: 0}/${item.activityInfo?.upperLimitNumber ?: 0}人"

            val imageView = helper.getView<ImageView>(R.id.activityImage)

            val joinActTextView = helper.getView<TextView>(R.id.joinActText)
            // The join text shows only while the user has not joined and the activity is not over.
            if (item.isJoinActivity == true || item.isActivityOver == true) {
                joinActTextView.visibility = View.GONE
            } else {
                joinActTextView.visibility = View.VISIBLE
            }

            val countDownText = helper.getView<TextView>(R.id.countDownText)
            val timeTitle = helper.getView<TextView>(R.id.timeTitleText)

            // An over activity skips the countdown; otherwise an empty countdown from
            // TimeUtil.computeActTime is shown as closed sign-up.
            if (item.isActivityOver == true) {
                timeTitle.text = "活动已结束"
                countDownText.text = ""
            } else {
                val nowTime = item.serviceNowDate ?: ""
                val startTime = item.activityInfo?.activityStartTime ?: ""
                val countDownStr = TimeUtil.computeActTime(nowTime, startTime)
                if (countDownStr.isEmpty()) {
                    timeTitle.text = "报名已结束"
                    countDownText.text = ""
                } else {
                    timeTitle.text = "离报名时间结束："
                    countDownText.text = countDownStr
                }
            }
            // Uses the first image's URL, or an empty string when there are no images.
            val headUrl = item.imageList?.getOrNull(0)?.picturesUrl ?: ""
            GlideHelper.loadImage(mContext, imageView, headUrl)
            // Listeners are set again on each bind because rows are recycled, and each closure
            // holds the item bound at that moment.
            imageView.setOnClickListener {
                if (checkLoginAndJump()) {
                    ActDetailActivity.startActivity(requireContext(), item.id ?: "")
                }
            }
        }

        /**
         * Fills the club header, time, caption, location and like/collect/share counts, and wires
         * their click listeners.
         */
        fun convertText(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            val url = item.jykClubVo?.clubLogo ?: ""

            GlideHelper.loadClubAvatar(mContext, avatarImage, url)
            avatarImage.setOnClickListener {
                if (checkLoginAndJump()) {
                    AssociationPageActivity.startActivity(mContext, item.clubId ?: "")
                }
            }
            val nameText = item.jykClubVo?.clubName ?: ""
            helper.setText(R.id.nameText, nameText)
            helper.setText(R.id.majorText, "社长：${item.jykClubVo?.userName ?: ""}")

            val timeTextView = helper.getView<TextView>(R.id.timeText)

            // Parses creationTime with this pattern and reformats it with TimeUtil.convert; if
            // parsing throws, the raw string stays in timeDate and is shown as is.
            var timeDate = item.creationTime ?: ""
            try {
                val timeStr = "yyyy-MM-dd HH:mm:ss"
                val simpleDateFormat = SimpleDateFormat(timeStr, Locale.getDefault())
                val dt = simpleDateFormat.parse(timeDate)
                // A null parse result throws here and is caught below, leaving the raw text.
                timeDate = TimeUtil.convert(dt!!.time) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            timeTextView.text = timeDate

            helper.setText(R.id.contentText, item.caption)

            val locationTextView = helper.getView<TextView>(R.id.locationText)
            // INVISIBLE rather than GONE keeps the location's space in the row when there is no
            // address.
            val empty = TextUtils.isEmpty(item.detailedAddress)
            if (empty) {
                locationTextView.visibility = View.INVISIBLE
            } else {
                locationTextView.visibility = View.VISIBLE
                locationTextView.text = item.detailedAddress
            }

            val likeCountTextView = helper.getView<TextView>(R.id.likeCountText)
            // The like count is shown as a plain number, while the collect and share counts go
            // through parseKStr.
            likeCountTextView.text = (item.likeSum ?: 0).toString()
            if (item.isLike != 1) {
                likeCountTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_home_adapter_like, 0, 0, 0)
            } else {
                likeCountTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_home_adapter_has_like,
                    0,
                    0,
                    0
                )
            }
            // Without a login the tap opens the login screen and sends nothing; otherwise it sends
            // cancel or like from the row's current flag, and the success callback updates the
            // row.
            likeCountTextView.setOnClickListener {
                if (!checkLoginAndJump()) {
                    return@setOnClickListener
                }
                if (item.isLike == 1) {
                    likeShareCollectPresenter.cancelLikeCollect(item.id ?: "", 1)
                } else {
                    likeShareCollectPresenter.likeShareCollect(item.id ?: "", 1)
                }
            }

            val collectCountText = helper.getView<TextView>(R.id.collectCountText)
            collectCountText.text = parseKStr(item.collectSum ?: 0)
            if (item.isCollect != 1) {
                collectCountText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_activity_like_normal, 0, 0, 0)
            } else {
                collectCountText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_activity_like_select, 0, 0, 0)
            }
            // Works like the like button but with type 3, so replies come back through the collect
            // branches of the callbacks.
            collectCountText.setOnClickListener {
                if (!checkLoginAndJump()) {
                    return@setOnClickListener
                }
                if (item.isCollect == 1) {
                    likeShareCollectPresenter.cancelLikeCollect(item.id ?: "", 3)
                } else {
                    likeShareCollectPresenter.likeShareCollect(item.id ?: "", 3)
                }
            }

            val shareCountText = helper.getView<TextView>(R.id.shareCountText)
            shareCountText.text = parseKStr(item.shareSum ?: 0)
            shareCountText.setOnClickListener {
                if (checkLoginAndJump()) {
                    ShareHelper.shareAct(mContext, item)
                }
            }
        }
    }

    /**
     * Returns true when logged in; otherwise opens LoginActivity and returns false, so callers
     * skip their action.
     */
    fun checkLoginAndJump(): Boolean {
        if (UserManager.isLogin) {
            return true
        }
        LoginActivity.startActivity(requireContext())
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initUI.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The per-user like, collect and join flags depend on who is logged in, so login and logout
     * both reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutSuccessEvent(event: LoginOutSuccessEvent) {
        binding.refreshLayout.autoRefresh()
    }

    // 活动收藏事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeDynamicEvent(event: CollectDynamicActivityEvent) {
        adapter.data.forEachIndexed { index, item ->
            if (item.id == event.id) {
                if (event.isCollect) {
                    item.isCollect = 1
                } else {
                    item.isCollect = 0
                }
                if (event.isCollect) {
                    item.collectSum = (item.collectSum ?: 0) + 1
                } else {
                    item.collectSum = (item.collectSum ?: 0) - 1
                }
                adapter.notifyItemChanged(index)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJoinActivityEvent(event: JoinActivityEvent) {
        // A row is redrawn only when its joined flag actually differs from the event.
        adapter.data.forEachIndexed { index, item ->
            if (item.id == event.actId) {
                if (item.isJoinActivity != event.isJoinAct) {
                    item.isJoinActivity = event.isJoinAct
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeActivityEvent(event: LikeActivityEvent) {
        adapter.data.forEachIndexed { index, item ->
            if (item.id == event.actId) {
                var likeSum = item.collectSum ?: 0
                if (event.isLikeAct) {
                    item.isCollect = 1
                    likeSum++
                    item.collectSum = likeSum
                } else {
                    item.isCollect = 0
                    if (likeSum > 0) {
                        item.collectSum = --likeSum
                    }
                }
                adapter.notifyItemChanged(index)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareActivityEvent(event: ShareActivityEvent) {
        adapter.data.forEachIndexed { index, item ->
            if (item.id == event.actId) {
                var shareSum = item.shareSum ?: 0
                item.shareSum = ++shareSum
                adapter.notifyItemChanged(index)
            }
        }
    }
}
