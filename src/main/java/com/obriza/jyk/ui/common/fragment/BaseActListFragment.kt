/*
 * Shows a scrollable list of activity posts and keeps each row's like, collect, share and join
 * state in step with server replies and app-wide events. MyAdapter binds every row and sends like
 * or collect taps to likeShareCollectPresenter. The presenter calls back into the two show…
 * methods, which find the row by id, change its fields and redraw only that row. The EventBus
 * subscribers apply changes that are posted elsewhere to any row with the same id. Subclasses
 * supply the data through the protected adapter, and they can override the load-more hook and the
 * club-avatar jump rule.
 */
package com.obriza.jyk.ui.common.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obriza.jyk.R
import com.obriza.jyk.contract.home.LikeShareCollectContract
import com.obriza.jyk.data.event.JoinActivityEvent
import com.obriza.jyk.data.event.LikeActivityEvent
import com.obriza.jyk.data.event.ShareActivityEvent
import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.databinding.FragmentBaseActivityBinding
import com.obriza.jyk.manager.LevelIconHelper
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.presenter.home.LikeShareCollectPresenter
import com.obriza.jyk.ui.home.ActDetailActivity
import com.obriza.jyk.ui.home.AssociationPageActivity
import com.obriza.jyk.ui.mine.PersonalPageActivity
import com.obriza.jyk.utils.ShareHelper
import com.obriza.jyk.utils.TimeUtil
import com.obriza.jyk.utils.getDp
import com.obriza.jyk.utils.parseKStr
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.rishabhharit.roundedimageview.RoundedImageView
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 说明：活动列表基类
 */
open class BaseActListFragment : BaseFragment(), LikeShareCollectContract.View {

    private lateinit var binding: FragmentBaseActivityBinding

    /**
     * Protected so that subclasses can set and append the list data; it is created in initUI with
     * no data and filled later.
     */
    protected lateinit var adapter: MyAdapter

    /**
     * Built in initData and used from the row click listeners, so it must exist before a row's
     * like or collect counter can be tapped.
     */
    private lateinit var likeShareCollectPresenter: LikeShareCollectPresenter
    /**
     * The row of the item a like or collect reply names, found by its id when the reply arrives,
     * so each reply updates its own row; -1 when the item is no longer in the list.
     */
    private var likeOrCollectPosition = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBaseActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUI() {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first; onDestroy removes it again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Passing null makes BaseQuickAdapter start with an empty list, so adapter.data is safe to
        // iterate in the event handlers before any data arrives.
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
        // With no item animator, the many notifyItemChanged calls below rebind a row in place
        // without the default change fade.
        binding.recyclerView.itemAnimator = null
    }

    override fun initData() {
        likeShareCollectPresenter = LikeShareCollectPresenter(this, HomeModel)
        addPresenter(likeShareCollectPresenter)

        //加载更多
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the list cannot move further down. This
                // callback can fire several times while the list sits at the bottom, so an
                // override of onLoadMore should ignore repeats while a load is still pending.
                if (!binding.recyclerView.canScrollVertically(1)) {
                    Log.e("lxx", "---------------到底部了，可以加载更多数据了---------------")
                    onLoadMore()
                }
            }
        })
    }

    /**
     * Empty hook that is called when the list reaches its bottom; subclasses that page their data
     * override it.
     */
    open fun onLoadMore() {

    }

    override fun showLikeShareCollectSuccess(dynamicActivityId: String, operateType: Int) {
        // indexOfFirst gives -1 when no row has this id, and the null-safe getItem path below then
        // skips the update.
        likeOrCollectPosition = adapter.data.indexOfFirst { it.id == dynamicActivityId }
        if (operateType == 3) {//收藏
            val itemData = adapter.getItem(likeOrCollectPosition)
            itemData?.let {
                // Counting only when the row is not already collected means a second success reply
                // for the same item cannot raise the count twice.
                if (it.isCollect == null || !(it.isCollect == 1)) {
                    it.isCollect = 1
                    // A null count is treated as 0, so an item with collectSum null becomes
                    // collectSum 1 and isCollect 1.
                    it.collectSum = (it.collectSum ?: 0) + 1
                    adapter.notifyItemChanged(likeOrCollectPosition)
                }
            }
        } else if (operateType == 1) {//点赞
            ToastUtils.showShort("点赞成功")
            val itemData = adapter.getItem(likeOrCollectPosition)
            itemData?.let {
                if (it.isLike == null || !(it.isLike == 1)) {
                    it.isLike = 1
                    it.likeSum = (it.likeSum ?: 0) + 1
                    adapter.notifyItemChanged(likeOrCollectPosition)
                }
            }
        }
    }

    override fun showCancelLikeShareCollectSuccess(dynamicActivityId: String, operateType: Int) {
        // Same lookup as the success path; a cancel reply for an item that has left the list
        // changes nothing.
        likeOrCollectPosition = adapter.data.indexOfFirst { it.id == dynamicActivityId }
        if (operateType == 3) {//收藏
            val itemData = adapter.getItem(likeOrCollectPosition)
            itemData?.let {
                if (it.isCollect != null && it.isCollect == 1) {
                    it.isCollect = 0
                    // A null count falls back to 1, so it ends at 0, not -1; a count of 5 becomes
                    // 4.
                    it.collectSum = (it.collectSum ?: 1) - 1
                    adapter.notifyItemChanged(likeOrCollectPosition)
                }
            }
        } else if (operateType == 1) {//点赞
            ToastUtils.showShort("取消点赞成功")
            val itemData = adapter.getItem(likeOrCollectPosition)
            itemData?.let {
                if (it.isLike != null && it.isLike == 1) {
                    it.isLike = 0
                    it.likeSum = (it.likeSum ?: 1) - 1
                    adapter.notifyItemChanged(likeOrCollectPosition)
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregistering here pairs with the registration in initUI, so no event reaches a
        // destroyed fragment.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJoinActivityEvent(event: JoinActivityEvent) {
        val data = adapter.data
        data.forEachIndexed { index, item ->
            if (item.id == event.actId && item.isJoinActivity != event.isJoinAct) {
                item.isJoinActivity = event.isJoinAct
                adapter.notifyItemChanged(index)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeActivityEvent(event: LikeActivityEvent) {
        val data = adapter.data
        data.forEachIndexed { index, item ->
            if (item.id == event.actId) {
                // This handler changes the collect fields, not the like fields. A true flag adds
                // one (null becomes 1). A false flag removes one but stops at 0, and at 0 nothing
                // is written back, so a null count stays null.
                var collectSum = item.collectSum ?: 0
                if (event.isLikeAct) {
                    item.isCollect = 1
                    collectSum++
                    item.collectSum = collectSum
                } else {
                    item.isCollect = 0
                    if (collectSum > 0) {
                        collectSum--
                        item.collectSum = collectSum
                    }
                }
                adapter.notifyItemChanged(index)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareActivityEvent(event: ShareActivityEvent) {
        val data = adapter.data
        data.forEachIndexed { index, item ->
            if (item.id == event.actId) {
                // Every matching row gains one share; a null shareSum becomes 1.
                var shareSum = item.shareSum ?: 0
                shareSum++
                item.shareSum = shareSum
                adapter.notifyItemChanged(index)
            }
        }
    }

    //是否可以点击社团头像进入社团主页
    protected open fun canJumpToAssociationPage(): Boolean {
        return true
    }

    //适配器
    inner class MyAdapter(data: MutableList<HomeRecommendMsgInfo>?) :
        BaseQuickAdapter<HomeRecommendMsgInfo, BaseViewHolder>(
            R.layout.adapter_association_item,
            data
        ) {
        /**
         * convertText runs first and sets contentText to the caption, so the assignment just below
         * replaces it and the activity name is what the row shows.
         */
        override fun convert(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            convertText(helper, item)

            helper.getView<TextView>(R.id.contentText).text = item.activityName ?: ""

            val activityTypeTextView = helper.getView<TextView>(R.id.activityTypeName)
            val actType = item.activityInfo?.activityType ?: ""
            // Keeps only the text before the first full-width opening parenthesis; a type written
            // "A（B）" shows as "A", and a type without one shows unchanged.
            val splitList = actType.split("（")
            if (splitList.size > 1) {
                activityTypeTextView.text = splitList[0]
            } else {
                activityTypeTextView.text = actType
            }

            // Shows joined count over upper limit, with missing values shown as 0; 3 joined out of
            // 20 reads "3/20人".
            val activityCountTextView = helper.getView<TextView>(R.id.activityCountText)

            //参与人数
            activityCountTextView.text =
                "${item.joinCount ?: 0}/${item.activityInfo?.upperLimitNumber ?: 0}人"

            val activityImage = helper.getView<ImageView>(R.id.activityImage)

            val countDownTextView = helper.getView<TextView>(R.id.countDownText)
            val timeTitleTextView = helper.getView<TextView>(R.id.timeTitleText)
            // An ended activity shows only the ended title; no countdown is worked out for it.
            if (item.isActivityOver == true) {
                timeTitleTextView.text = "活动已结束"
                countDownTextView.text = ""
            } else {
                val showCountDownTime = TimeUtil.computeActTime(
                    item.serviceNowDate ?: "",
                    item.activityInfo?.activityStartTime ?: ""
                )
                // An empty result from computeActTime, given the server's current time and the
                // start time, is taken to mean registration has closed.
                if (showCountDownTime.isEmpty()) {
                    timeTitleTextView.text = "报名已结束"
                    countDownTextView.text = ""
                } else {
                    timeTitleTextView.text = "离报名时间结束："
                    countDownTextView.text = showCountDownTime
                }
            }

            // Only the first image is shown; with no images an empty URL is passed to GlideHelper.
            val pictureUrl = item.imageList?.getOrNull(0)?.picturesUrl ?: ""
            GlideHelper.loadImage(mContext, activityImage, pictureUrl)

            activityImage.setOnClickListener {
                ActDetailActivity.startActivity(requireContext(), item.id ?: "")
            }
        }

        private fun convertText(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            val avatarImageView = helper.getView<RoundedImageView>(R.id.avatarImage)
            val nameTextView = helper.getView<TextView>(R.id.nameText)
            // A club post needs both the club object and a non-empty clubId; otherwise the row is
            // drawn as a personal post.
            if (item.jykClubVo != null && !TextUtils.isEmpty(item.jykClubVo?.clubId)) {
                avatarImageView.cornerRadius = getDp(4f)
                GlideHelper.loadClubAvatar(
                    mContext,
                    avatarImageView,
                    item.jykClubVo?.clubLogo ?: ""
                )

                avatarImageView.setOnClickListener {
                    // The tap is always attached, but subclasses can turn it off by overriding
                    // canJumpToAssociationPage. The page opened uses the item's own clubId field.
                    if (canJumpToAssociationPage()) {
                        AssociationPageActivity.startActivity(mContext, item.clubId ?: "")
                    }
                }

                nameTextView.text = item.jykClubVo?.clubName ?: ""
                // Rows are recycled, so the level icon that a personal row may have left on this
                // TextView is cleared here.
                nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                val postionName = "社长：${item.jykClubVo?.userName}"
                helper.setText(R.id.majorText, postionName)
            } else {
                // The 50dp radius gives personal avatars a round look, compared with the slightly
                // rounded 4dp club logo.
                avatarImageView.cornerRadius = getDp(50f)

                //个人信息
                avatarImageView.setOnClickListener {
                    PersonalPageActivity.startActivity(mContext, item.userInfo?.userId ?: "")
                }
                GlideHelper.loadAvatar(
                    mContext,
                    avatarImageView,
                    item.userInfo?.userHead ?: ""
                )
                nameTextView.text = item.userInfo?.userNickname ?: ""
                //等级图标
                LevelIconHelper.showSmallIcon(nameTextView, item.userInfo?.gradeLv ?: 0)

                val schoolMajor = item.userInfo?.schoolMajor ?: ""
                helper.setText(R.id.majorText, schoolMajor)
            }

            // The timestamp must match "yyyy-MM-dd HH:mm:ss". If parsing throws, the raw string is
            // shown unchanged; an empty string fails to parse and shows as empty.
            var creationTime = item.creationTime ?: ""
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            try {
                val convertDate = simpleDateFormat.parse(creationTime)
                if (convertDate != null) {
                    creationTime = TimeUtil.convert(convertDate.time) ?: ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            helper.getView<TextView>(R.id.timeText).text = creationTime

            helper.setText(R.id.contentText, item.caption ?: "")

            val locationTextView = helper.getView<TextView>(R.id.locationText)
            val detailedAddress = item.detailedAddress ?: ""
            if (detailedAddress.isEmpty()) {
                // INVISIBLE, not GONE, keeps the location's space so the rest of the row does not
                // shift.
                locationTextView.visibility = View.INVISIBLE
            } else {
                locationTextView.visibility = View.VISIBLE
                locationTextView.text = detailedAddress
            }

            val likeCountTextView = helper.getView<TextView>(R.id.likeCountText)
            likeCountTextView.text = parseKStr(item.likeSum ?: 0)
            // The icon only shows "liked" when isLike is exactly 1; null and any other value count
            // as not liked.
            if (item.isLike == null || !(item.isLike == 1)) {
                likeCountTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_home_adapter_like, 0, 0, 0
                )
            } else {
                likeCountTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_home_adapter_has_like, 0, 0, 0
                )
            }

            // The tap only sends the request with type 1 for like. The count and icon change
            // later, when the presenter reports success through the show… callbacks.
            likeCountTextView.setOnClickListener {
                if (item.isLike == null || !(item.isLike == 1)) {
                    likeShareCollectPresenter.likeShareCollect(
                        item.id ?: "",
                        1
                    )
                } else {
                    likeShareCollectPresenter.cancelLikeCollect(
                        item.id ?: "", 1
                    )
                }
            }

            val collectCountTextView = helper.getView<TextView>(R.id.collectCountText)
            collectCountTextView.text = parseKStr(item.collectSum ?: 0)
            if (item.isCollect == null || !(item.isCollect == 1)) {
                collectCountTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_activity_like_normal, 0, 0, 0
                )
            } else {
                collectCountTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_activity_like_select, 0, 0, 0
                )
            }

            // Same flow as the like counter but with type 3 for collect; the collect success path
            // updates the row without a toast.
            collectCountTextView.setOnClickListener {
                if (item.isCollect == null || !(item.isCollect == 1)) {
                    likeShareCollectPresenter.likeShareCollect(
                        item.id ?: "",
                        3
                    )
                } else {
                    likeShareCollectPresenter.cancelLikeCollect(
                        item.id ?: "", 3
                    )
                }
            }

            val shareCountTextView = helper.getView<TextView>(R.id.shareCountText)
            shareCountTextView.text = parseKStr(item.shareSum ?: 0)

            // Sharing goes through ShareHelper, not the presenter. The count here only rises when
            // a ShareActivityEvent is posted.
            shareCountTextView.setOnClickListener {
                ShareHelper.shareAct(mContext, item)
            }
        }

    }
}
