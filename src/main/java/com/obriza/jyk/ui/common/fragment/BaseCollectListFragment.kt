/*
 * Shows a feed of posts and activities in one RecyclerView, picking one of six row layouts from
 * each item's type, and lets the user like, collect and share from any row. Taps on like or
 * collect only send a request to LikeShareCollectPresenter; the list changes when the presenter's
 * success callbacks set the item's flags and counts and rebind that row. Changes made on other
 * screens arrive as EventBus events and are applied to every row whose id matches. Reaching the
 * end of the list calls onLoadMore, which is open and empty here, so subclasses supply paging and
 * fill the adapter's data.
 */
package com.obriza.jyk.ui.common.fragment

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obriza.jyk.R
import com.obriza.jyk.contract.home.LikeShareCollectContract
import com.obriza.jyk.data.event.JoinActivityEvent
import com.obriza.jyk.data.event.LikeActivityEvent
import com.obriza.jyk.data.event.ShareActivityEvent
import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.databinding.FragmentBaseCollectListBinding
import com.obriza.jyk.manager.LevelIconHelper
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.presenter.home.LikeShareCollectPresenter
import com.obriza.jyk.ui.common.VideoPlayActivity
import com.obriza.jyk.ui.home.ActDetailActivity
import com.obriza.jyk.ui.home.AssociationPageActivity
import com.obriza.jyk.ui.mine.PersonalPageActivity
import com.obriza.jyk.utils.ShareHelper
import com.obriza.jyk.utils.TimeUtil
import com.obriza.jyk.utils.dp
import com.obriza.jyk.utils.itemdecoration.GridSpaceItemDecoration
import com.obriza.jyk.utils.parseKStr
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.rishabhharit.roundedimageview.RoundedImageView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.Subscribe

/**
 * Open so that subclasses can load data into adapter and override onLoadMore; it serves as the
 * presenter's view through the LikeShareCollectContract callbacks.
 */
open class BaseCollectListFragment : BaseFragment(), LikeShareCollectContract.View {

    /**
     * Set in initData. Every like and collect click handler uses it, so rows must not be tapped
     * before initData has run.
     */
    private lateinit var likeShareCollectPresenter: LikeShareCollectPresenter
    /**
     * Protected so subclasses can replace or append rows in adapter.data; the event handlers and
     * presenter callbacks find rows by searching that same list.
     */
    protected lateinit var adapter: MyAdapter
    private lateinit var binding: FragmentBaseCollectListBinding
    /**
     * Row of the item a like or collect reply names. The presenter replies carry the item's id, so
     * the success callbacks find its row by that id; -1 when it is no longer in the list.
     */
    private var likeOrCollectPosition = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without the container, so the root's layout params come from the binding's own
        // layout.
        binding = FragmentBaseCollectListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUI() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Starts with no data; the list stays empty until a subclass fills it.
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
        // With no item animator, the frequent notifyItemChanged calls from likes, collects and
        // events rebind rows in place instead of cross-fading them.
        binding.recyclerView.itemAnimator = null  //取消Item动画
    }

    override fun initData() {
        // Built here rather than in initUI; every click handler set in MyAdapter depends on this
        // presenter existing.
        likeShareCollectPresenter = LikeShareCollectPresenter(this, HomeModel)  //点赞、转发/收藏
        addPresenter(likeShareCollectPresenter)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the list cannot move further down, so the
                // check holds at the very end of the list.
                val isBottom = !binding.recyclerView.canScrollVertically(1)
                if (isBottom) {
                    Log.e("lxx", "---------------到底部了，可以加载更多数据了---------------")
                    // Runs on every scroll callback that happens while the list is at the bottom,
                    // so onLoadMore can be called several times in a row and an override has to
                    // tolerate repeated calls.
                    onLoadMore()
                }
            }
        })
    }

    /**
     * 加载更多
     */
    open fun onLoadMore() {

    }

    /**
     * Called after a like (operateType 1) or collect (operateType 3) succeeds. The row is found
     * again by id because the list may have changed since the tap; other operate types are
     * ignored.
     */
    override fun showLikeShareCollectSuccess(dynamicActivityId: String, operateType: Int) {
        likeOrCollectPosition = adapter.data.indexOfFirst { it.id == dynamicActivityId }
        if (operateType == 3) {
            //收藏
            ToastUtils.showShort("收藏成功")

            //数据及界面刷新
            val item = adapter.getItem(likeOrCollectPosition)
            // When the id is no longer in the list the index is -1, and the update is skipped if
            // getItem returns null.
            item?.let {
                // The guard stops a repeated success reply from counting twice; a null collectSum
                // counts as 0, so it becomes 1.
                if (item.isCollect != 1) {
                    item.isCollect = 1
                    item.collectSum = (item.collectSum ?: 0) + 1
                    adapter.notifyItemChanged(likeOrCollectPosition)
                }
            }
        } else if (operateType == 1) {
            //点赞
            ToastUtils.showShort("点赞成功")

            //数据及界面刷新
            val item = adapter.getItem(likeOrCollectPosition)
            item?.let {
                // Same guard as for collect: only a row that is not yet liked gets isLike 1 and
                // its likeSum raised by one, e.g. 5 becomes 6.
                if (item.isLike != 1) {
                    item.isLike = 1
                    item.likeSum = (item.likeSum ?: 0) + 1
                    adapter.notifyItemChanged(likeOrCollectPosition)
                }
            }
        }
    }

    /**
     * Mirror of showLikeShareCollectSuccess for the cancel reply, using the same operate types and
     * the same lookup by id.
     */
    override fun showCancelLikeShareCollectSuccess(dynamicActivityId: String, operateType: Int) {
        likeOrCollectPosition = adapter.data.indexOfFirst { it.id == dynamicActivityId }
        if (operateType == 3) {
            //取消收藏
            ToastUtils.showShort("取消收藏成功")

            //数据及界面刷新
            val item = adapter.getItem(likeOrCollectPosition)
            item?.let {
                // Only a row that is currently collected is changed. A null collectSum is treated
                // as 1, so the new count is 0 and never negative in that case.
                if (item.isCollect == 1) {
                    item.isCollect = 0
                    item.collectSum = (item.collectSum ?: 1) - 1
                    adapter.notifyItemChanged(likeOrCollectPosition)
                }
            }
        } else if (operateType == 1) {
            //取消点赞
            ToastUtils.showShort("取消点赞成功")

            //数据及界面刷新
            val item = adapter.getItem(likeOrCollectPosition)
            item?.let {
                // Only a row that is currently liked is changed, e.g. likeSum 3 becomes 2; a null
                // likeSum becomes 0.
                if (item.isLike == 1) {
                    item.isLike = 0
                    item.likeSum = (item.likeSum ?: 1) - 1
                    adapter.notifyItemChanged(likeOrCollectPosition)
                }
            }
        }
    }

    /**
     * 活动报名、取消报名
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onJoinActivityEvent(event: JoinActivityEvent) {
        // Every row carrying the activity id is checked, and only rows whose join flag differs are
        // changed and rebound, so an event that repeats the current state causes no redraw.
        adapter.data.forEachIndexed { index, item ->
            if (item.id == event.actId && item.isJoinActivity != event.isJoinAct) {
                //报名、取消报名
                item.isJoinActivity = event.isJoinAct
                adapter.notifyItemChanged(index)
            }
        }
    }


    /**
     * 活动点赞、取消点赞
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onLikeActivityEvent(event: LikeActivityEvent) {
        // This event sets the collect fields, isCollect and collectSum, on every row with the id,
        // not isLike or likeSum. The row is rebound whether or not the state changed.
        adapter.data.forEachIndexed { index, item ->
            if (item.id == event.actId) {
                //活动点赞、取消点赞
                var collectSum = item.collectSum ?: 0
                // Liking always adds one, even if isCollect was already 1, so a repeated event
                // raises the count again.
                if (event.isLikeAct) {
                    //点赞
                    item.isCollect = 1
                    collectSum += 1
                    item.collectSum = collectSum
                } else {
                    //取消点赞
                    item.isCollect = 0
                    // Removing stops at zero, e.g. a count of 0 stays 0 while isCollect is still
                    // cleared.
                    if (collectSum > 0) {
                        collectSum -= 1
                        item.collectSum = collectSum
                    }
                }
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Each share event adds one to shareSum on every row with the event's activity id; a null
     * count starts from 0.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onShareActivityEvent(event: ShareActivityEvent) {
        adapter.data.forEachIndexed { index, item ->
            if (item.id == event.actId) {
                //活动转发
                var shareSum = item.shareSum ?: 0
                shareSum += 1
                item.shareSum = shareSum
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Inner class so that its click handlers can reach the fragment's presenter. Each item's
     * itemType selects its layout through the addItemType table.
     */
    inner class MyAdapter(data: MutableList<HomeRecommendMsgInfo>?) :
        BaseMultiItemQuickAdapter<HomeRecommendMsgInfo, BaseViewHolder>(data) {

        /**
         * Maps item types to layouts; type 3 is the grid of many images and type 4 the fixed 2×2
         * grid. An item whose type is missing here has no layout.
         */
        init {
            addItemType(1, R.layout.adapter_home_message_text)       //文字消息
            addItemType(2, R.layout.adapter_home_message_one_image)  //单张图片消息
            addItemType(4, R.layout.adapter_home_message_four_image) //四张图片消息
            addItemType(3, R.layout.adapter_home_message_image)      //多张图片消息
            addItemType(5, R.layout.adapter_home_message_video)      //视频消息
            addItemType(6, R.layout.adapter_home_message_activity)   //活动消息
        }

        override fun convert(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            // Dispatches on the view type of the holder. Every layout is bound through convertText
            // first, so each one must contain the shared header and the counter views.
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
         * 纯文本消息
         */
        fun convertText(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            // The avatar radius is set on every bind because convertActivity changes it to 4dp for
            // club rows, and holders are reused across item types.
            val avatarImage = helper.getView<RoundedImageView>(R.id.avatarImage)
            avatarImage.cornerRadius = 50f.dp
            avatarImage.setOnClickListener {
                // A missing user id is passed on as an empty string rather than skipping the
                // navigation.
                val uid = item.userInfo?.userId ?: ""
                PersonalPageActivity.startActivity(mContext,uid)
            }
            GlideHelper.loadAvatar(mContext, avatarImage, item.userInfo?.userHead ?: "")

            val genderImage = helper.getView<ImageView>(R.id.genderImage)
            // Forced back to visible because convertActivity hides it on club rows and the holder
            // may be reused.
            genderImage.visibility = View.VISIBLE
            if (item.userInfo?.userSex == 1) {
                //男
                genderImage.setImageResource(R.mipmap.ic_gender_man_small)
            } else if (item.userInfo?.userSex == 2) {
                //女
                genderImage.setImageResource(R.mipmap.ic_gender_woman_small)
            } else {
                genderImage.setImageDrawable(null)
            }

            val nameText = helper.getView<TextView>(R.id.nameText)
            nameText.text = item.userInfo?.userNickname ?: ""
            LevelIconHelper.showSmallIcon(nameText, item.userInfo?.gradeLv ?: 0)
            helper.setText(R.id.nameText, item.userInfo?.userNickname ?: "")
            helper.setText(R.id.majorText, item.userInfo?.schoolMajor ?: "")
            val timeText = helper.getView<TextView>(R.id.timeText)
            // creationTime is parsed with the pattern below and then converted by
            // TimeUtil.convert. If parsing fails, the raw string is shown unchanged; if the
            // conversion returns null, the text is empty.
            var timeLong = item.creationTime ?: ""
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val date: Date = sdf.parse(timeLong)
                timeLong = TimeUtil.convert(date.time) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            timeText.text = timeLong
            helper.setText(R.id.contentText, item.caption)

            //地理位置
            val locationText = helper.getView<TextView>(R.id.locationText)
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not an address
            // exists.
            if (TextUtils.isEmpty(item.detailedAddress)) {
                locationText.visibility = View.INVISIBLE
            } else {
                locationText.visibility = View.VISIBLE
                locationText.text = item.detailedAddress
            }

            //点赞数、是否点赞
            val likeCountText = helper.getView<TextView>(R.id.likeCountText)
            likeCountText.text = (item.likeSum ?: 0).parseKStr()
            // Any value other than 1, including null, counts as not liked.
            if (item.isLike != 1) {
                likeCountText.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_home_adapter_like,
                    0,
                    0,
                    0
                )
            } else {
                likeCountText.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_home_adapter_has_like,
                    0,
                    0,
                    0
                )
            }
            // The click only sends the request; the icon and count change later, in the presenter
            // success callbacks, using the item's state at the time of the tap.
            likeCountText.setOnClickListener {

                if (item.isLike != 1) {
                    //未点赞时
                    likeShareCollectPresenter.likeShareCollect(item.id ?: "", 1)
                } else {
                    // An empty id is sent when item.id is null.
                    likeShareCollectPresenter.cancelLikeCollect(item.id ?: "", 1)
                }
            }

            //收藏数、是否被收藏
            val collectCountText = helper.getView<TextView>(R.id.collectCountText)
            collectCountText.text = (item.collectSum ?: 0).parseKStr()
            if (item.isCollect == 1) {
                // Type 6 is an activity row, which reaches this code through convertActivity and
                // uses the activity-style collect icons.
                if (item.itemType == 6) {
                    //活动-已收藏
                    collectCountText.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_activity_like_select,
                        0,
                        0,
                        0
                    )
                } else {
                    //普通收藏-已收藏
                    collectCountText.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_home_adapter_has_collect,
                        0,
                        0,
                        0
                    )
                }
            } else {
                if (item.itemType == 6) {
                    //活动-未收藏
                    collectCountText.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_activity_like_normal,
                        0,
                        0,
                        0
                    )
                } else {
                    //普通收藏-未收藏
                    collectCountText.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_home_adapter_collect,
                        0,
                        0,
                        0
                    )
                }
            }
            // Operate type 3 is collect, matching the branch in the success callbacks; as with
            // likes, the row is redrawn only after the reply.
            collectCountText.setOnClickListener {

                if (item.isCollect != 1) {
                    likeShareCollectPresenter.likeShareCollect(item.id ?: "", 3)
                } else {
                    likeShareCollectPresenter.cancelLikeCollect(item.id ?: "", 3)
                }
            }

            //转发数据
            val shareCountText = helper.getView<TextView>(R.id.shareCountText)
            shareCountText.text = (item.shareSum ?: 0).parseKStr()
            shareCountText.setOnClickListener {
                // Sharing does not change shareSum here; the count rises only when a
                // ShareActivityEvent arrives.
                ShareHelper.shareAct(mContext,item)
            }
        }

        /**
         * 单图片消息
         */
        fun convertOneImage(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            // Binds the shared header and counters first, then adds the single square image.
            convertText(helper, item)

            val imageView = helper.getView<ImageView>(R.id.imageView)
            val layoutParams = imageView.layoutParams
            // Square image two thirds as wide as the screen after a 40dp margin, e.g. a 1080 px
            // screen where 40dp is 120 px gives (1080-120)*2/3 = 640 px.
            layoutParams.width =
                (DisplayUtil.getScreenWidth() - 40.dp) * 2 / 3
            layoutParams.height = layoutParams.width
            imageView.layoutParams = layoutParams

            // A null list or null URL gives an empty URL; a non-null empty list would make get(0)
            // throw.
            val imageUrl = item.imageList?.get(0)?.picturesUrl ?: ""
            GlideHelper.loadImage(mContext, imageView, imageUrl)
            imageView.setOnClickListener {
                PopupHelper.showImageViewerDialog(mContext, imageView, imageUrl)
            }
        }

        /**
         * 多图片（2*2）
         */
        fun convertFourImage(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            convertText(helper, item)

            val oneImageView = helper.getView<ImageView>(R.id.oneImageView)
            val twoImageView = helper.getView<ImageView>(R.id.twoImageView)
            val threeImageView = helper.getView<ImageView>(R.id.threeImageView)
            val fourImageView = helper.getView<ImageView>(R.id.fourImageView)
            setImageViewParams(oneImageView)
            setImageViewParams(twoImageView)
            setImageViewParams(threeImageView)
            setImageViewParams(fourImageView)

            // Needs at least four images in a non-null list, since get throws on a shorter one; a
            // null list gives four empty URLs.
            val img1 = item.imageList?.get(0)?.picturesUrl ?: ""
            val img2 = item.imageList?.get(1)?.picturesUrl ?: ""
            val img3 = item.imageList?.get(2)?.picturesUrl ?: ""
            val img4 = item.imageList?.get(3)?.picturesUrl ?: ""
            val urlList = listOf(img1, img2, img3, img4)
            GlideHelper.loadImage(mContext, oneImageView, urlList[0])
            GlideHelper.loadImage(mContext, twoImageView, urlList[1])
            GlideHelper.loadImage(mContext, threeImageView, urlList[2])
            GlideHelper.loadImage(mContext, fourImageView, urlList[3])
            // Each tile opens the viewer at its own index over all four URLs; the callback that
            // supplies the view for a given index always returns the tapped tile.
            listOf(oneImageView, twoImageView, threeImageView, fourImageView).forEachIndexed { index, imageView ->
                imageView.setOnClickListener {
                    PopupHelper.showImagesViewerDialog(mContext, imageView, index, urlList) {
                        imageView
                    }
                }
            }
        }

        private fun setImageViewParams(imageView: ImageView) {
            val layoutParams = imageView.layoutParams
            layoutParams.width =
                (DisplayUtil.getScreenWidth() - 42.dp) * 1 / 3
            layoutParams.height = layoutParams.width
            imageView.layoutParams = layoutParams
        }

        /**
         * 多张图片
         */
        fun convertImage(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            convertText(helper, item)

            //更多图片
            val imageRV = helper.getView<RecyclerView>(R.id.imageRV)
            // Null URLs become empty strings and a null list becomes an empty grid.
            val urlList = item.imageList?.map { it.picturesUrl ?: "" } ?: emptyList()

            // A recycled holder already owns a grid adapter, so only its data is swapped. The
            // layout manager and spacing decoration are added only on first bind; adding them
            // again would stack the spacing.
            if (imageRV.adapter != null) {
                val imageAdapter = imageRV.adapter as ItemImageAdapter
                imageAdapter.setNewData(urlList)
            } else {
                imageRV.layoutManager = GridLayoutManager(mContext, 3)
                //图片间的分割线
                val itemDecoration = GridSpaceItemDecoration(3f.dp, false)
                itemDecoration.setEndFromSize(0)
                imageRV.addItemDecoration(itemDecoration)
                imageRV.adapter = ItemImageAdapter(urlList.toMutableList())
            }
            (imageRV.adapter as ItemImageAdapter).setOnItemClickListener { adapter, view, position ->
                PopupHelper.showImagesViewerDialog(
                    mContext,
                    view as ImageView,
                    position,
                    adapter.data
                ) { imageRV.getChildAt(it) as ImageView }
            }
        }

        /**
         * Binds one URL per cell of the three-column grid.
         */
        private inner class ItemImageAdapter(data: List<String>) :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_item_image, data) {

            override fun convert(helper: BaseViewHolder, item: String) {
                val imageView = helper.getView<ImageView>(R.id.imageView)
                val layoutParams = imageView.layoutParams
                // Cell side is a third of the screen after 36dp, e.g. (1080-108)/3 = 324 px when
                // 36dp is 108 px.
                layoutParams.width =
                    (DisplayUtil.getScreenWidth() - 36.dp) * 1 / 3
                layoutParams.height = layoutParams.width
                imageView.layoutParams = layoutParams

                GlideHelper.loadImage(mContext, imageView, item)
            }
        }

        /**
         * 视频
         */
        fun convertVideo(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            convertText(helper, item)

            //封面图
            val coverImage = helper.getView<ImageView>(R.id.coverImage)
            // A null video path is loaded as an empty string.
            val videoPath = item.video ?: ""
            // Glide's frame option is in microseconds, so the cover is the frame at one second,
            // cropped to fill the view.
            Glide.with(mContext)
                .setDefaultRequestOptions(RequestOptions().frame(1000000).centerCrop())
                .load(videoPath).into(coverImage)
            coverImage.setOnClickListener {
                // Requires mContext to be an Activity; the cast fails for any other context.
                VideoPlayActivity.startActivity(mContext as Activity, coverImage, videoPath)
            }
        }

        /**
         * 活动
         */
        fun convertActivity(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            // Fills the user header, counters and content through convertText, then replaces parts
            // of them for the activity.
            convertText(helper, item)

            //社团信息
            if (!TextUtils.isEmpty(item.clubId)) {
                val avatarImage = helper.getView<RoundedImageView>(R.id.avatarImage)
                avatarImage.cornerRadius = 4f.dp
                GlideHelper.loadClubAvatar(mContext, avatarImage, item.jykClubVo?.clubLogo ?: "")
                avatarImage.setOnClickListener {
                    AssociationPageActivity.startActivity(mContext, item.clubId ?: "")
                }
                val genderImage = helper.getView<ImageView>(R.id.genderImage)
                genderImage.visibility = View.GONE
                val nameText = helper.getView<TextView>(R.id.nameText)
                nameText.text = item.jykClubVo?.clubName ?: ""
                // Clears any compound drawables that convertText left on the name view.
                nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                helper.setText(R.id.majorText, "社长：" + (item.jykClubVo?.userName ?: ""))
            }

            val contentText = helper.getView<TextView>(R.id.contentText)
            // Replaces the caption set by convertText with the activity's name.
            contentText.text = item.activityName ?: ""

            //活动类型名称
            val activityTypeName = helper.getView<TextView>(R.id.activityTypeName)
            // Keeps only the text before the first full-width "（", e.g. "Lecture（Campus）" shows
            // "Lecture"; text without one is shown whole.
            val arr = (item.activityInfo?.activityType ?: "").split("（")
            if (arr.size > 1) {
                activityTypeName.text = arr[0]
            } else {
                activityTypeName.text = item.activityInfo?.activityType ?: ""
            }

            //报名数
            val activityCountText = helper.getView<TextView>(R.id.activityCountText)
            // Joined count over the upper limit, e.g. 12 of 50 shows "12/50人"; a missing value
            // shows 0.
            activityCountText.text =
                "${item.joinCount ?: 0}/${item.activityInfo?.upperLimitNumber ?: 0}人"

            //活动图片
            val activityImage = helper.getView<ImageView>(R.id.activityImage)

            //离报名时间结束
            val countDownText = helper.getView<TextView>(R.id.countDownText)
            val timeTitleText = helper.getView<TextView>(R.id.timeTitleText)
            // Only an explicit true counts as ended; null or false falls through to the countdown.
            if (item.isActivityOver == true) {
                timeTitleText.text = "活动已结束"
                countDownText.text = ""
            } else {
                val currentTime = item.serviceNowDate ?: ""
                val actTime = item.activityInfo?.activityStartTime ?: ""
                // Compares the server's current time with the activity start time. An empty result
                // means sign-up has closed, and any other result is shown as the remaining time.
                val str = TimeUtil.computeActTime(currentTime, actTime)
                if (str.isEmpty()) {
                    //报名时间结束
                    timeTitleText.text = "报名已结束"
                    countDownText.text = ""
                } else {
                    timeTitleText.text = "离报名时间结束："
                    countDownText.text = str
                }
            }

            // getOrNull lets an activity without images load an empty URL instead of throwing.
            val imgUrl = item.imageList?.getOrNull(0)?.picturesUrl ?: ""
            GlideHelper.loadImage(mContext, activityImage, imgUrl)
            activityImage.setOnClickListener {
                ActDetailActivity.startActivity(mContext, item.id ?: "")
            }

            //转发
            val shareCountText = helper.getView<TextView>(R.id.shareCountText)
            // Re-sets the share handler after convertText, again opening the share flow for this
            // item.
            shareCountText.setOnClickListener {
                ShareHelper.shareAct(mContext,item)
            }
        }

    }


}
