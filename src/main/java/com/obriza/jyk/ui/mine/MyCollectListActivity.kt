/*
 * Shows a paged list of one user's collected and liked posts and activities, drawing each row with
 * one of six layouts and letting the viewer like, collect or share from the row. The refresh and
 * load-more listeners set loadType and ask the list presenter for a page; showMyCollectList then
 * replaces or appends rows and advances page, and hideProgress reads the same loadType to close
 * the matching indicator. Like and collect taps in the adapter go through
 * likeShareCollectPresenter, whose success callbacks find the row by id, change its counters,
 * redraw it and post an EventBus event. EventBus subscriptions apply join, like and share changes
 * made elsewhere to rows here, between registration in initUI and unregistration in onDestroy.
 */
package com.obriza.jyk.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obriza.jyk.R
import com.obriza.jyk.contract.home.JoinToActivityContract
import com.obriza.jyk.contract.home.LikeShareCollectContract
import com.obriza.jyk.contract.mine.GetCollectListContract
import com.obriza.jyk.data.event.CollectDynamicActivityEvent
import com.obriza.jyk.data.event.JoinActivityEvent
import com.obriza.jyk.data.event.LikeActivityEvent
import com.obriza.jyk.data.event.LikeDynamicEvent
import com.obriza.jyk.data.event.ShareActivityEvent
import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.databinding.ActivityMyCollectListBinding
import com.obriza.jyk.manager.LevelIconHelper
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.home.JoinToActivityPresenter
import com.obriza.jyk.presenter.home.LikeShareCollectPresenter
import com.obriza.jyk.presenter.mine.GetCollectListPresenter
import com.obriza.jyk.utils.bind
import com.obriza.jyk.utils.getDp
import com.obriza.jyk.utils.parseKStr
import com.obriza.jyk.utils.TimeUtil
import com.obriza.jyk.utils.itemdecoration.GridSpaceItemDecoration
import com.obriza.jyk.view.RVEmptyView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.rishabhharit.roundedimageview.RoundedImageView

import com.obriza.jyk.ui.common.VideoPlayActivity
import com.obriza.jyk.ui.home.ActDetailActivity
import com.obriza.jyk.ui.home.AssociationPageActivity
import com.obriza.jyk.utils.ShareHelper

import java.text.SimpleDateFormat
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 收藏和感兴趣 页面
 */
class MyCollectListActivity : BaseActivity(),
    GetCollectListContract.View,
    LikeShareCollectContract.View, JoinToActivityContract.View {

    companion object {
        /**
         * Puts the user id under the "userId" extra, the same key initUI reads back; a missing
         * extra becomes an empty id there.
         */
        fun startActivity(context: Context, userId: String) {
            context.startActivity(Intent(context, MyCollectListActivity::class.java).apply {
                putExtra("userId", userId)
            })
        }
    }

    /**
     * Id sent with every collect-list request; it stays empty when the launching intent carried no
     * "userId" extra.
     */
    private var userId = ""

    private lateinit var binding: ActivityMyCollectListBinding

    private lateinit var listPresenter: GetCollectListPresenter
    /**
     * 200 marks a refresh and 100 a load-more; showMyCollectList and hideProgress both branch on
     * it, and the starting 0 takes the append branch and the finishLoadMore branch.
     */
    private var loadType = 0
    /**
     * Next page for load-more: a refresh result sets it to 2 and each appended result adds one, so
     * after refresh, load-more asks for page 2 and then page 3.
     */
    private var page = 1
    private lateinit var adapter: MyAdapter

    /**
     * Called by the adapter's like and collect click listeners; its success callbacks land in
     * showLikeShareCollectSuccess and showCancelLikeShareCollectSuccess.
     */
    internal lateinit var likeShareCollectPresenter: LikeShareCollectPresenter //点赞分享收藏
    /**
     * Index of the row whose id matched the last like or collect callback, or -1 when no row
     * matched.
     */
    internal var likeOrCollectPosition = -1

    private lateinit var joinPresenter: JoinToActivityPresenter //报名
    /**
     * Row that showJoinActivitySuccess marks as joined; it starts at 0.
     */
    private var joinActPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initUI and initData read binding, so they can only work once this assignment has run,
        // because a lateinit property throws if read before it is set.
        binding = ActivityMyCollectListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // Needed because this class has @Subscribe methods; onDestroy unregisters it so the bus no
        // longer holds the finished activity.
        EventBus.getDefault().register(this)

        userId = intent.getStringExtra("userId") ?: ""

        binding.titleLayout.bind("收藏和感兴趣", "", {
            finish()
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
        // With no item animator, notifyItemChanged after a like or collect redraws the row in
        // place instead of running a change animation.
        binding.recyclerView.itemAnimator = null
    }

    /**
     * Builds the three presenters, hands each to addPresenter, wires the refresh layout and then
     * starts loading.
     */
    override fun initData() {
        listPresenter = GetCollectListPresenter(this, MineModel)
        likeShareCollectPresenter = LikeShareCollectPresenter(this, HomeModel)
        joinPresenter = JoinToActivityPresenter(this, HomeModel)
        addPresenter(joinPresenter)
        addPresenter(likeShareCollectPresenter)
        addPresenter(listPresenter)

        // Replaces the adapter set in initUI with a fresh empty one; the null item animator set on
        // the RecyclerView earlier still applies.
        adapter = MyAdapter(null)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener {
            listPresenter.getCollectList(userId, 1)
        }

        // Setting loadType to 200 before asking for page 1 makes showMyCollectList replace the
        // rows and reset page, and makes hideProgress finish the refresh.
        binding.refreshLayout.setOnRefreshListener {
            this.loadType = 200
            listPresenter.getCollectList(userId, 1)
        }

        // Uses the page counter kept by showMyCollectList; loadType 100 makes the result append
        // and hideProgress finish the load-more.
        binding.refreshLayout.setOnLoadMoreListener {
            this.loadType = 100
            listPresenter.getCollectList(userId, page)
        }

        // The first load goes through the refresh layout rather than a direct presenter call, so
        // loadType comes from whichever listener it triggers.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * A refresh result replaces the rows and sets page to 2; any other result is appended and
     * moves page on by one.
     */
    override fun showMyCollectList(list: List<HomeRecommendMsgInfo>) {
        if (loadType == 200) {
            adapter.setNewData(list)
            page = 2
        } else {
            adapter.addData(list)
            page++
        }
        // Fewer than 10 rows are read as the last page, so 7 rows turn load-more off while 10
        // leave it on; after a full last page the next request returns fewer rows and turns it off
        // then.
        if (list.size < 10) {
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }

        // A new empty view is attached on every result and is shown by the adapter only while its
        // data list is empty.
        val emptyView = RVEmptyView(this).apply {
            setEmptyText("暂无数据")
        }
        adapter.setEmptyView(emptyView)
    }

    /**
     * operateType 3 is collect and 1 is like, the same codes the adapter's click listeners send.
     * The isCollect and isLike guards stop a repeated success from counting twice, and a null
     * count becomes 1. Other codes change nothing here.
     */
    override fun showLikeShareCollectSuccess(dynamicActivityId: String, operateType: Int) {
        likeOrCollectPosition = adapter.data.indexOfFirst { it.id == dynamicActivityId }
        when (operateType) {
            3 -> {
                ToastUtils.showShort("收藏成功")
                // getItem returns null for an index outside the data, such as -1 when no row has
                // this id, and the null check then skips the update.
                val info = adapter.getItem(likeOrCollectPosition)
                if (info != null && info.isCollect != 1) {
                    info.isCollect = 1
                    info.collectSum = (info.collectSum ?: 0) + 1
                    adapter.notifyItemChanged(likeOrCollectPosition)
                    EventBus.getDefault().post(CollectDynamicActivityEvent(info.id ?: "", true))
                }
            }
            1 -> {
                ToastUtils.showShort("点赞成功")
                val info = adapter.getItem(likeOrCollectPosition)
                if (info != null && info.isLike != 1) {
                    info.isLike = 1
                    info.likeSum = (info.likeSum ?: 0) + 1
                    adapter.notifyItemChanged(likeOrCollectPosition)
                    EventBus.getDefault().post(LikeDynamicEvent(info.id ?: "", true))
                }
            }
        }
    }

    /**
     * Reverses the success path: a flag equal to 1 is set to 0 and the count drops by one, and a
     * null count is treated as 1 so it becomes 0. The event posted carries false so other
     * listeners clear their copies.
     */
    override fun showCancelLikeShareCollectSuccess(dynamicActivityId: String, operateType: Int) {
        likeOrCollectPosition = adapter.data.indexOfFirst { it.id == dynamicActivityId }
        when (operateType) {
            3 -> {
                ToastUtils.showShort("取消收藏成功")
                val info = adapter.getItem(likeOrCollectPosition)
                if (info != null && info.isCollect == 1) {
                    info.isCollect = 0
                    info.collectSum = (info.collectSum ?: 1) - 1
                    adapter.notifyItemChanged(likeOrCollectPosition)
                    EventBus.getDefault().post(CollectDynamicActivityEvent(info.id ?: "", false))
                }
            }
            1 -> {
                ToastUtils.showShort("取消点赞成功")
                val info = adapter.getItem(likeOrCollectPosition)
                if (info != null && info.isLike == 1) {
                    info.isLike = 0
                    info.likeSum = (info.likeSum ?: 1) - 1
                    adapter.notifyItemChanged(likeOrCollectPosition)
                    EventBus.getDefault().post(LikeDynamicEvent(info.id ?: "", false))
                }
            }
        }
    }

    /**
     * Setting isJoinActivity makes convertActivity hide the join button when the row is redrawn.
     */
    override fun showJoinActivitySuccess() {
        ToastUtils.showShort("报名成功!")
        adapter.data[joinActPosition].isJoinActivity = true
        adapter.notifyItemChanged(joinActPosition)
    }

    /**
     * Must read the same loadType the request was made with, otherwise the refresh or load-more
     * indicator that was started would not be the one finished.
     */
    override fun hideProgress() {
        super.hideProgress()
        if (loadType == 200) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Updates every row with the event's activity id, and redraws only rows whose joined state
     * actually differs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJoinActivityEvent(event: JoinActivityEvent) {
        for ((index, info) in adapter.data.withIndex()) {
            if (info.id == event.actId && info.isJoinActivity != event.isJoinAct) {
                info.isJoinActivity = event.isJoinAct
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * The event updates the collect fields, which activity rows draw with the activity like icons
     * in convertText. Liking adds one to collectSum with null read as 0; unliking clears isCollect
     * and subtracts one only while the count is above 0, so 3 becomes 2 and 0 stays 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeActivityEvent(event: LikeActivityEvent) {
        for ((index, info) in adapter.data.withIndex()) {
            if (info.id == event.actId) {
                var likeSum = info.collectSum ?: 0
                if (event.isLikeAct) {
                    info.isCollect = 1
                    info.collectSum = ++likeSum
                } else {
                    info.isCollect = 0
                    if (likeSum > 0) {
                        info.collectSum = --likeSum
                    }
                }
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Each event adds one share to every row with the event's id, a null count counting as 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareActivityEvent(event: ShareActivityEvent) {
        for ((index, info) in adapter.data.withIndex()) {
            if (info.id == event.actId) {
                val shareSum = (info.shareSum ?: 0) + 1
                info.shareSum = shareSum
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * 收藏列表适配器
     */
    inner class MyAdapter(data: MutableList<HomeRecommendMsgInfo>?) :
        BaseMultiItemQuickAdapter<HomeRecommendMsgInfo, BaseViewHolder>(data) {
        /**
         * BaseMultiItemQuickAdapter picks each row's layout from the item's itemType, so a row
         * with itemType 4 gets the four-image layout.
         */
        init {
            addItemType(1, R.layout.adapter_home_message_text)
            addItemType(2, R.layout.adapter_home_message_one_image)
            addItemType(4, R.layout.adapter_home_message_four_image)
            addItemType(3, R.layout.adapter_home_message_image)
            addItemType(5, R.layout.adapter_home_message_video)
            addItemType(6, R.layout.adapter_home_message_activity)
        }

        /**
         * Every branch apart from the empty else starts with convertText, so all six layouts share
         * the header and counter bar; an unknown type leaves the view as inflated.
         */
        override fun convert(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            when (helper.itemViewType) {
                1 -> convertText(helper, item)
                2 -> convertOneImage(helper, item)
                4 -> convertFourImage(helper, item)
                3 -> convertImage(helper, item)
                5 -> convertVideo(helper, item)
                6 -> convertActivity(helper, item)
                else -> {
                }
            }
        }

        /**
         * Binds the shared parts of every row: author header, time, caption, address and the like,
         * collect and share counters. Because views are recycled, every view it touches is set on
         * both branches, which also undoes changes such as convertActivity's club header on a
         * reused holder.
         */
        fun convertText(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            //头像部分
            val avatarImage = helper.getView<RoundedImageView>(R.id.avatarImage)
            // Resets the round avatar shape, since convertActivity sets a 4f radius for club logos
            // on the same view.
            avatarImage.cornerRadius = getDp(50f)
            avatarImage.setOnClickListener {
                PersonalPageActivity.startActivity(mContext, item.userInfo?.userId ?: "")
            }
            GlideHelper.loadAvatar(mContext, avatarImage, item.userInfo?.userHead ?: "")

            val genderImage = helper.getView<ImageView>(R.id.genderImage)
            // Made visible again here because convertActivity hides it for club rows and the
            // holder may be reused.
            genderImage.visibility = View.VISIBLE
            when (item.userInfo?.userSex) {
                1 -> {
                    genderImage.setImageResource(R.mipmap.ic_gender_man_small)
                }
                2 -> {
                    genderImage.setImageResource(R.mipmap.ic_gender_woman_small)
                }
                else -> {
                    genderImage.setImageDrawable(null)
                }
            }

            val nameText = helper.getView<TextView>(R.id.nameText)
            nameText.text = item.userInfo?.userNickname ?: ""
            LevelIconHelper.showSmallIcon(nameText, item.userInfo?.gradeLv ?: 0)
            helper.setText(R.id.majorText, item.userInfo?.schoolMajor ?: "")

            // Turns a "yyyy-MM-dd HH:mm:ss" creation time into the text from TimeUtil.convert; a
            // string that does not parse, including an empty one, makes parse throw and the raw
            // creationTime is shown instead.
            val timeText = helper.getView<TextView>(R.id.timeText)
            var timeString = item.creationTime ?: ""
            timeString = try {
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val date = formatter.parse(timeString)
                TimeUtil.convert(date.time) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                item.creationTime ?: ""
            }

            timeText.text = timeString
            helper.setText(R.id.contentText, item.caption)

            //地址
            val locationText = helper.getView<TextView>(R.id.locationText)
            // INVISIBLE rather than GONE keeps the row height the same whether or not there is an
            // address.
            if (TextUtils.isEmpty(item.detailedAddress)) {
                locationText.visibility = View.INVISIBLE
            } else {
                locationText.visibility = View.VISIBLE
                locationText.text = item.detailedAddress
            }

            //点赞评论收藏 这些东西
            val likeCountText = helper.getView<TextView>(R.id.likeCountText)
            likeCountText.text = parseKStr(item.likeSum ?: 0)
            if (item.isLike == 1) {
                likeCountText.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_home_adapter_has_like,
                    0,
                    0,
                    0
                )
            } else {
                likeCountText.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_home_adapter_like,
                    0,
                    0,
                    0
                )
            }
            // isLike is read at tap time, and the success callbacks change this same item object,
            // so after a like succeeds the next tap on this row cancels it.
            likeCountText.setOnClickListener {
                if (item.isLike != 1) {
                    likeShareCollectPresenter.likeShareCollect(item.id ?: "", 1)
                } else {
                    likeShareCollectPresenter.cancelLikeCollect(item.id ?: "", 1)
                }
            }

            val collectCountText = helper.getView<TextView>(R.id.collectCountText)
            collectCountText.text = parseKStr(item.collectSum ?: 0)
            if (item.isCollect == 1) {
                // Activity rows, itemType 6, show their collect counter with the activity like
                // icons; the other types use the collect icons.
                if (item.itemType == 6) {
                    collectCountText.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_activity_like_select,
                        0,
                        0,
                        0
                    )
                } else {
                    collectCountText.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_home_adapter_has_collect,
                        0,
                        0,
                        0
                    )
                }
            } else {
                if (item.itemType == 6) {
                    collectCountText.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_activity_like_normal,
                        0,
                        0,
                        0
                    )
                } else {
                    collectCountText.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_home_adapter_collect,
                        0,
                        0,
                        0
                    )
                }
            }
            // Same toggle as the like counter but with operateType 3, which the success callbacks
            // treat as collect.
            collectCountText.setOnClickListener {
                if (item.isCollect != 1) {
                    likeShareCollectPresenter.likeShareCollect(item.id ?: "", 3)
                } else {
                    likeShareCollectPresenter.cancelLikeCollect(item.id ?: "", 3)
                }
            }

            val shareCountText = helper.getView<TextView>(R.id.shareCountText)
            // Only displays the count here; the share click listener is attached in
            // convertActivity for activity rows.
            shareCountText.text = parseKStr(item.shareSum ?: 0)

        }

        /**
         * The single image is a square two thirds of the screen width after the 40dp of side
         * padding: if the screen is 1080 wide and getDp(40) gives 120, it is 960 * 2 / 3 = 640 on
         * each side.
         */
        fun convertOneImage(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            convertText(helper, item)
            val imageView = helper.getView<ImageView>(R.id.imageView)
            val params = imageView.layoutParams
            //两边的padding 24dp+16dp = 40dp
            params.width = (DisplayUtil.getScreenWidth() - getDp(40)) * 2 / 3
            params.height = params.width
            imageView.layoutParams = params
            val url = item.imageList?.get(0)?.picturesUrl ?: ""
            // The same URL is loaded into the view and passed to the full-screen viewer on tap.
            GlideHelper.loadImage(mContext, imageView, url)
            imageView.setOnClickListener {
                PopupHelper.showImageViewerDialog(mContext, imageView, url)
            }
        }

        /**
         * Four square thumbnails with their URLs taken from positions 0 to 3 of imageList; a null
         * list gives empty URLs. Tapping a thumbnail opens the viewer on all four URLs, starting
         * at that thumbnail's index.
         */
        fun convertFourImage(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            convertText(helper, item)
            val imageView1 = helper.getView<ImageView>(R.id.oneImageView)
            val imageView2 = helper.getView<ImageView>(R.id.twoImageView)
            val imageView3 = helper.getView<ImageView>(R.id.threeImageView)
            val imageView4 = helper.getView<ImageView>(R.id.fourImageView)

//            采用三个小图样式 再计算一下
//            1 padding 24+16 dp = 40dp
//            2 两个间距 在xml文件中 是 1dp 所以要减去2dp
            setImageViewParams(imageView1)
            setImageViewParams(imageView2)
            setImageViewParams(imageView3)
            setImageViewParams(imageView4)

            val url1 = item.imageList?.get(0)?.picturesUrl ?: ""
            val url2 = item.imageList?.get(1)?.picturesUrl ?: ""
            val url3 = item.imageList?.get(2)?.picturesUrl ?: ""
            val url4 = item.imageList?.get(3)?.picturesUrl ?: ""

            val urls = listOf(url1, url2, url3, url4)
            val imageList = listOf(imageView1, imageView2, imageView3, imageView4)

            GlideHelper.loadImage(mContext, imageView1, urls[0])
            GlideHelper.loadImage(mContext, imageView2, urls[1])
            GlideHelper.loadImage(mContext, imageView3, urls[2])
            GlideHelper.loadImage(mContext, imageView4, urls[3])

            imageList.forEachIndexed { index, imageView ->
                imageView.setOnClickListener {
                    PopupHelper.showImagesViewerDialog(mContext, imageView, index, urls) {
                        imageView
                    }
                }
            }
        }

        /**
         * Fits three squares per row after 40dp of padding and two 1dp gaps: with a 1080 wide
         * screen and getDp(42) giving 126, each side is 954 / 3 = 318.
         */
        private fun setImageViewParams(imageView: ImageView) {
            val params = imageView.layoutParams
            //两边的padding 24dp+16dp = 40dp，再减去两个间距 2dp
            params.width = (DisplayUtil.getScreenWidth() - getDp(42)) * 1 / 3
            params.height = params.width
            imageView.layoutParams = params
        }

        /**
         * Nine-grid style image list inside the row; a null imageList gives an empty grid and null
         * URLs become empty strings.
         */
        fun convertImage(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            convertText(helper, item)
            val imageRV = helper.getView<RecyclerView>(R.id.imageRV)
            val list = item.imageList?.map { it.picturesUrl ?: "" } ?: emptyList()
            // A recycled holder already has its inner adapter, so only the data is swapped; layout
            // manager and item decoration are set up once, since adding the decoration on every
            // bind would stack the spacing.
            if (imageRV.adapter != null) {
                val mAdapter = imageRV.adapter as ItemImageAdapter
                mAdapter.setNewData(list)
            } else {
                imageRV.layoutManager = GridLayoutManager(mContext, 3)
                val itemDecoration = GridSpaceItemDecoration(getDp(3f), false)
                itemDecoration.setEndFromSize(0)
                imageRV.addItemDecoration(itemDecoration)
                imageRV.adapter = ItemImageAdapter(list.toMutableList())
            }

            val mAdapter = imageRV.adapter as ItemImageAdapter
            // Set again on every bind so the tapped position opens the viewer on this row's
            // current URL list.
            mAdapter.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    PopupHelper.showImagesViewerDialog(
                        mContext,
                        view as ImageView,
                        position,
                        adapter.data
                    ) { index ->
                        imageRV.getChildAt(index) as ImageView
                    }
                }
        }

        private inner class ItemImageAdapter(data: MutableList<String>?) :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_item_image, data) {
            override fun convert(helper: BaseViewHolder, item: String) {
                val imageView = helper.getView<ImageView>(R.id.imageView)
                //三列小图，宽高相等
                val params = imageView.layoutParams
                // Each grid cell is a square one third of the screen width less 36dp.
                params.width = (DisplayUtil.getScreenWidth() - getDp(36)) * 1 / 3
                params.height = params.width
                imageView.layoutParams = params
                GlideHelper.loadImage(mContext, imageView, item)
            }
        }

        fun convertVideo(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            convertText(helper, item)
            val cover = helper.getView<ImageView>(R.id.coverImage)
            val videoUrl = item.video ?: ""
            // Glide's frame option is in microseconds, so the cover shows the video frame at one
            // second, cropped to fill the view.
            val requestOptions = RequestOptions().frame(1000000).centerCrop()
            Glide.with(mContext).setDefaultRequestOptions(requestOptions).load(videoUrl).into(cover)

            cover.setOnClickListener {
                // Passes the cover view along with the URL when opening the player; mContext must
                // be an Activity for this cast to succeed.
                VideoPlayActivity.startActivity(mContext as Activity, cover, videoUrl)
            }
        }

        /**
         * Activity rows reuse convertText and then overwrite parts of it: the header shows the
         * club logo, name and president when clubId is set, and the caption area shows the
         * activity name.
         */
        fun convertActivity(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            convertText(helper, item)
            if (!TextUtils.isEmpty(item.clubId)) {
                //头像部分
                val avatarImage =
                    helper.getView<RoundedImageView>(R.id.avatarImage)
                avatarImage.cornerRadius = getDp(4f)
                GlideHelper.loadClubAvatar(mContext, avatarImage, item.jykClubVo?.clubLogo ?: "")
                avatarImage.setOnClickListener {
                    AssociationPageActivity.startActivity(mContext, item.clubId ?: "")
                }

                val nameText = helper.getView<TextView>(R.id.nameText)
                nameText.text = item.jykClubVo?.clubName ?: ""
                nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // The "社长：" label introduces the club president's name, which comes from
                // jykClubVo.
                helper.setText(R.id.majorText, "社长：" + (item.jykClubVo?.userName ?: ""))

                val genderImage = helper.getView<ImageView>(R.id.genderImage)
                genderImage.visibility = View.GONE
            }

            //活动名称
            val contentText = helper.getView<TextView>(R.id.contentText)
            contentText.text = item.activityName ?: ""
            //活动类型
            val activityTypeName = helper.getView<TextView>(R.id.activityTypeName)
            val type = item.activityInfo?.activityType ?: ""
            // Keeps only the text before the first full-width opening bracket, so
            // "Hiking（outdoor）" shows "Hiking"; a type with no bracket, or no type at all, is
            // shown as it stands.
            val list = type.split("（")
            if (list.size > 1) {
                activityTypeName.text = list[0].toString()
            } else {
                activityTypeName.text = type
            }
            //活动人数
            val activityCountText = helper.getView<TextView>(R.id.activityCountText)
            // Shows joined over maximum, such as "3/20人", with missing numbers shown as 0.
            activityCountText.text = "${(item.joinCount ?: 0)}/${item.activityInfo?.upperLimitNumber ?: 0}人"
            //活动图片
            val imageView = helper.getView<ImageView>(R.id.activityImage)
            //活动倒计时
            val countDownText = helper.getView<TextView>(R.id.countDownText)
            //活动报名时间标题
            val timeTitleText = helper.getView<TextView>(R.id.timeTitleText)

            //报名按钮
            val joinActText = helper.getView<TextView>(R.id.joinActText)
            // The join button appears only while the user has not joined and the activity is not
            // over; showJoinActivitySuccess and onJoinActivityEvent change isJoinActivity and
            // redraw the row to hide it.
            if (item.isJoinActivity == true || item.isActivityOver == true) {
                joinActText.visibility = View.GONE
            } else {
                joinActText.visibility = View.VISIBLE
            }
//           活动结束
            if (item.isActivityOver == true) {
                timeTitleText.text = "活动已结束"
                countDownText.text = ""
            } else {
                // An empty result from TimeUtil.computeActTime for the server time and the start
                // time is read as registration closed; any other text is shown as the countdown.
                val nowTime = item.serviceNowDate ?: ""
                val futureTime = item.activityInfo?.activityStartTime ?: ""
                val futureTimeText = TimeUtil.computeActTime(nowTime, futureTime)
                if (futureTimeText.isEmpty()) {
                    timeTitleText.text = "报名已结束"
                    countDownText.text = ""
                } else {
                    timeTitleText.text = "离报名时间结束："
                    countDownText.text = futureTimeText
                }
            }
            val image =
                (item.imageList?.getOrNull(0)?.picturesUrl ?: "")
            GlideHelper.loadImage(mContext, imageView, image)

            imageView.setOnClickListener {
                ActDetailActivity.startActivity(mContext, item.id ?: "")
            }

            val shareCountText = helper.getView<TextView>(R.id.shareCountText)
            // Activity rows share through ShareHelper; the share count shown is raised by
            // onShareActivityEvent.
            shareCountText.setOnClickListener {
                ShareHelper.shareAct(mContext, item)
            }
        }
    }
}
