/*
 * Shows a vertical list of posts in one RecyclerView, where each post's item type picks a layout:
 * text only, one image, an image grid, four images or a video. Every row shares a header and
 * footer with the author, time, place and like and collect counters. Tapping a counter goes to the
 * presenter. Its success callbacks find the post by id, update its flag and count, redraw that row
 * and post an EventBus event with the id and new state. Reaching the bottom of the list calls
 * onLoadMore, and canJumpPersonPage can stop avatar taps from opening a profile. The adapter is
 * set up in initUI and the presenter in initData, and both are lateinit, so row taps and callbacks
 * rely on both having run.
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
import com.obriza.jyk.data.event.CollectDynamicActivityEvent
import com.obriza.jyk.data.event.LikeDynamicEvent
import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.databinding.FragmentBaseDynamicListBinding
import com.obriza.jyk.manager.LevelIconHelper
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.presenter.home.LikeShareCollectPresenter
import com.obriza.jyk.ui.common.VideoPlayActivity
import com.obriza.jyk.ui.mine.PersonalPageActivity
import com.obriza.jyk.utils.TimeUtil
import com.obriza.jyk.utils.getDp
import com.obriza.jyk.utils.parseKStr
import com.obriza.jyk.utils.itemdecoration.GridSpaceItemDecoration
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
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 动态列表的通用实现
 */
open class BaseDynamicListFragment : BaseFragment(), LikeShareCollectContract.View {

    /**
     * Inflated in onCreateView with the fragment's own layoutInflater and not attached to the
     * container; the fragment's view is its root.
     */
    private lateinit var binding: FragmentBaseDynamicListBinding

    /**
     * Protected so subclasses can reach the list and its data; created in initUI.
     */
    protected lateinit var adapter: MyAdapter

    //点赞或收藏的postion
    private var likeOrCollectPosition = -1

    /**
     * Built and registered in initData; every row tap calls it with operate type 1 for like or 3
     * for collect.
     */
    private lateinit var likeShareCollectPresenter: LikeShareCollectPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBaseDynamicListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUI() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Starts with no data, so the list is empty until items are supplied.
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
        // With no item animator, notifyItemChanged from the callbacks redraws a row in place
        // without the default change animation.
        binding.recyclerView.itemAnimator = null
    }

    override fun initData() {
        likeShareCollectPresenter = LikeShareCollectPresenter(this, HomeModel)
        addPresenter(likeShareCollectPresenter)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 滚动到底部
                if (!binding.recyclerView.canScrollVertically(1)) {
                    Log.e("lxx", "---------------到底部了，可以加载更多数据了---------------")
                    onLoadMore()
                }
            }
        })
    }

    /*******************************************************************************************************************
     *
     * 点赞、收藏回调
     *
     *******************************************************************************************************************/

    override fun showLikeShareCollectSuccess(dynamicActivityId: String, operateType: Int) {
        // If the id is no longer in the list, indexOfFirst gives -1, getItem then gives null and
        // the apply block is skipped, but the toast still shows.
        likeOrCollectPosition = adapter.data.indexOfFirst { it.id == dynamicActivityId }
        // Type 3 is collect and type 1 is like, the same codes the rows pass to the presenter.
        if (operateType == 3) {
            ToastUtils.showShort("收藏成功")
            adapter.getItem(likeOrCollectPosition)?.apply {
                // The guard stops a repeated success from counting twice. A null collectSum
                // becomes 1, and 5 becomes 6; the event is posted only when the state really
                // changes.
                if (isCollect != 1) {
                    isCollect = 1
                    collectSum = (collectSum ?: 0) + 1
                    adapter.notifyItemChanged(likeOrCollectPosition)
                    // 发送收藏动态通知
                    EventBus.getDefault().post(
                            CollectDynamicActivityEvent(
                                    id ?: "",
                                    true,
                            )
                    )
                }
            }
        } else if (operateType == 1) {
            ToastUtils.showShort("点赞成功")
            adapter.getItem(likeOrCollectPosition)?.apply {
                // Works like the collect branch: a null likeSum becomes 1, and 12 becomes 13.
                if (isLike != 1) {
                    isLike = 1
                    likeSum = (likeSum ?: 0) + 1
                    adapter.notifyItemChanged(likeOrCollectPosition)
                    // 发送点赞动态通知
                    EventBus.getDefault().post(
                            LikeDynamicEvent(
                                    id ?: "",
                                    true,
                            )
                    )
                }
            }
        }
    }

    /**
     * Mirror of the success callback. It only acts if the post is currently liked or collected, so
     * a late or repeated cancel leaves the counts alone.
     */
    override fun showCancelLikeShareCollectSuccess(dynamicActivityId: String, operateType: Int) {
        likeOrCollectPosition = adapter.data.indexOfFirst { it.id == dynamicActivityId }
        if (operateType == 3) {
            ToastUtils.showShort("取消收藏成功")
            adapter.getItem(likeOrCollectPosition)?.apply {
                if (isCollect == 1) {
                    isCollect = 0
                    // A null count is treated as 1, so the result is 0 rather than negative; 6
                    // becomes 5.
                    collectSum = (collectSum ?: 1) - 1
                    adapter.notifyItemChanged(likeOrCollectPosition)
                    // 发送取消收藏动态通知
                    EventBus.getDefault().post(
                            CollectDynamicActivityEvent(
                                    id ?: "",
                                    false,
                            )
                    )
                }
            }
        } else if (operateType == 1) {
            ToastUtils.showShort("取消点赞成功")
            adapter.getItem(likeOrCollectPosition)?.apply {
                if (isLike == 1) {
                    isLike = 0
                    likeSum = (likeSum ?: 1) - 1
                    adapter.notifyItemChanged(likeOrCollectPosition)
                    // 发送取消点赞动态通知
                    EventBus.getDefault().post(
                            LikeDynamicEvent(
                                    id ?: "",
                                    false,
                            )
                    )
                }
            }
        }
    }

    /**
     * 滚动到底部时回调
     * 子类需重写具体的加载更多数据逻辑
     */
    open fun onLoadMore() {}

    /**
     * 子类可重写此方法，判断点击头像时是否可以跳转个人主页
     */
    protected open fun canJumpPersonPage() = true

    /********************************************************************************************************
     *
     * 数据列表适配器
     *
     ********************************************************************************************************/

    inner class MyAdapter : BaseMultiItemQuickAdapter<HomeRecommendMsgInfo, BaseViewHolder> {

        /**
         * Maps each item type number to its layout. convert switches on the same numbers, so a new
         * type needs both an addItemType entry and a when branch.
         */
        constructor(data: List<HomeRecommendMsgInfo>?) : super(data) {
            addItemType(1, R.layout.adapter_home_message_text)
            addItemType(2, R.layout.adapter_home_message_one_image)
            addItemType(4, R.layout.adapter_home_message_four_image)
            addItemType(3, R.layout.adapter_home_message_image)
            addItemType(5, R.layout.adapter_home_message_video)
        }

        /**
         * Item types other than 1 to 5 fall to else and get no data bound.
         */
        override fun convert(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            when (helper.itemViewType) {
                1 -> convertText(helper, item)
                2 -> convertOneImage(helper, item)
                3 -> convertImage(helper, item)
                4 -> convertFourImage(helper, item)
                5 -> convertVideo(helper, item)
                else -> {}
            }
        }

        /**
         * Binds the header and footer shared by all types; the other converters call it first and
         * then fill in their media.
         */
        fun convertText(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            val avatarImageView = helper.getView<ImageView>(R.id.avatarImage)
            val genderImageView = helper.getView<ImageView>(R.id.genderImage)
            // Sex 1 or 2 picks an icon; any other value clears it, so a recycled row doesn't keep
            // the last user's icon.
            when (item.userInfo?.userSex) {
                1 -> {
                    genderImageView.setImageResource(R.mipmap.ic_gender_man_small)
                }
                2 -> {
                    genderImageView.setImageResource(R.mipmap.ic_gender_woman_small)
                }
                else -> {
                    genderImageView.setImageDrawable(null)
                }
            }
            GlideHelper.loadAvatar(
                    mContext, avatarImageView,
                    item.userInfo?.userHead ?: ""
            )
            //点击头像跳转到个人主页
            avatarImageView.setOnClickListener {
                // Checked at tap time, so a subclass's answer applies when the avatar is pressed,
                // not when the row is bound.
                if (canJumpPersonPage()) {
                    PersonalPageActivity.startActivity(mContext, item.userInfo?.userId ?: "")
                }
            }
            helper.setText(R.id.nameText, item.userInfo?.userNickname ?: "")

            // Sets the name again and adds the level icon; a missing gradeLv is passed as level 0.
            helper.getView<TextView>(R.id.nameText).apply {
                text = item.userInfo?.userNickname ?: ""
                val level = item.userInfo?.gradeLv ?: 0
                LevelIconHelper.showSmallIcon(this, level)
            }

            helper.setText(R.id.majorText, item.userInfo?.schoolMajor ?: "")

            helper.getView<View>(R.id.moreImage).setOnClickListener {
                //更多操作
            }

            helper.getView<TextView>(R.id.timeText).apply {
                // creationTime is read as "yyyy-MM-dd HH:mm:ss" and turned into display text by
                // TimeUtil. If parsing throws, the raw string stays, so an empty or oddly
                // formatted time shows as it came. If convert returns null, the text is empty.
                var displayTime = item.creationTime ?: ""
                try {
                    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(displayTime)
                    displayTime = TimeUtil.convert(date!!.time) ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                text = displayTime
            }

            helper.setText(R.id.contentText, item.caption)

            helper.getView<TextView>(R.id.locationText).apply {
                // INVISIBLE rather than GONE keeps the row's height the same whether or not a
                // place is shown.
                if (TextUtils.isEmpty(item.detailedAddress)) {
                    visibility = View.INVISIBLE
                } else {
                    visibility = View.VISIBLE
                    text = item.detailedAddress
                }
            }

            helper.getView<TextView>(R.id.likeCountText).apply {
                text = parseKStr(item.likeSum ?: 0)
                // The icon shows the current isLike; the count itself only changes after the
                // presenter's success callback.
                if (item.isLike == 1) {
                    setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_home_adapter_has_like, 0, 0, 0)
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_home_adapter_like, 0, 0, 0)
                }
                // Listeners are set again on every bind, so each one reads the post now bound to
                // this row. Liked posts send a cancel and others send a like.
                setOnClickListener {
                    if (item.isLike == 1) {
                        likeShareCollectPresenter.cancelLikeCollect(item.id ?: "", 1)
                    } else {
                        likeShareCollectPresenter.likeShareCollect(item.id ?: "", 1)
                    }
                }
            }

            helper.getView<TextView>(R.id.collectCountText).apply {
                text = parseKStr(item.collectSum ?: 0)
                if (item.isCollect == 1) {
                    setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_home_adapter_has_collect, 0, 0, 0)
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_home_adapter_collect, 0, 0, 0)
                }
                setOnClickListener {
                    if (item.isCollect == 1) {
                        likeShareCollectPresenter.cancelLikeCollect(item.id ?: "", 3)
                    } else {
                        likeShareCollectPresenter.likeShareCollect(item.id ?: "", 3)
                    }
                }
            }

            // The share count is display only; no tap handler is set.
            helper.getView<TextView>(R.id.shareCountText).apply {
                text = parseKStr(item.shareSum ?: 0)
            }
        }

        fun convertOneImage(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            convertText(helper, item)
            val imageView = helper.getView<ImageView>(R.id.imageView)
            imageView.apply {
                val params = layoutParams
                // The image is a square two thirds of the screen width less 40dp. For example, on
                // a 1080 px screen where getDp(40) is 120, (1080 − 120) × 2 / 3 = 640 px.
                params.width = (DisplayUtil.getScreenWidth() - getDp(40)) * 2 / 3
                params.height = params.width
                layoutParams = params
                // Expects at least one image; a null list gives an empty URL.
                val imgUrl = item.imageList?.get(0)?.picturesUrl ?: ""
                GlideHelper.loadImage(mContext, imageView, imgUrl)
                setOnClickListener {
                    PopupHelper.showImageViewerDialog(mContext, this, imgUrl)
                }
            }
        }

        /**
         * Expects at least four entries in imageList; a null list gives four empty URLs.
         */
        fun convertFourImage(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            convertText(helper, item)
            val imageView1 = helper.getView<ImageView>(R.id.oneImageView)
            val imageView2 = helper.getView<ImageView>(R.id.twoImageView)
            val imageView3 = helper.getView<ImageView>(R.id.threeImageView)
            val imageView4 = helper.getView<ImageView>(R.id.fourImageView)
            setImageViewParams(imageView1)
            setImageViewParams(imageView2)
            setImageViewParams(imageView3)
            setImageViewParams(imageView4)
            val imgUrl1 = item.imageList?.get(0)?.picturesUrl ?: ""
            val imgUrl2 = item.imageList?.get(1)?.picturesUrl ?: ""
            val imgUrl3 = item.imageList?.get(2)?.picturesUrl ?: ""
            val imgUrl4 = item.imageList?.get(3)?.picturesUrl ?: ""
            val imgs = listOf(imgUrl1, imgUrl2, imgUrl3, imgUrl4)
            GlideHelper.loadImage(mContext, imageView1, imgs[0])
            GlideHelper.loadImage(mContext, imageView2, imgs[1])
            GlideHelper.loadImage(mContext, imageView3, imgs[2])
            GlideHelper.loadImage(mContext, imageView4, imgs[3])
            //加入点击查看图片
            val views = listOf(imageView1, imageView2, imageView3, imageView4)
            // Each image opens the viewer at its own index over all four URLs. The callback maps
            // an index back to the matching view in the same list.
            views.forEachIndexed { index, iv ->
                iv.setOnClickListener {
                    PopupHelper.showImagesViewerDialog(mContext, iv, index, imgs) {
                        return@showImagesViewerDialog views[index]
                    }
                }
            }
        }

        /**
         * Square cells a third of the screen width less 42dp. With a 1080 px screen and getDp(42)
         * at 126, (1080 − 126) / 3 = 318 px.
         */
        private fun setImageViewParams(imageView: ImageView) {
            val params = imageView.layoutParams
            params.width = (DisplayUtil.getScreenWidth() - getDp(42)) * 1 / 3
            params.height = params.width
            imageView.layoutParams = params
        }

        /**
         * The nested grid keeps its adapter across binds. The first bind sets up three columns,
         * spacing and the adapter; later binds only swap the data, so the spacing decoration is
         * added once and doesn't pile up.
         */
        fun convertImage(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            convertText(helper, item)
            val imageRecyclerView = helper.getView<RecyclerView>(R.id.imageRV)
            // Null URLs become empty strings and a null list becomes an empty grid.
            val imgs = item.imageList?.map { it.picturesUrl ?: "" } ?: emptyList()
            if (imageRecyclerView.adapter != null) {
                (imageRecyclerView.adapter as ItemImageAdapter).setNewData(imgs)
            } else {
                imageRecyclerView.layoutManager = GridLayoutManager(mContext, 3)
                val itemDecoration = GridSpaceItemDecoration(getDp(3f), false)
                itemDecoration.setEndFromSize(0)
                imageRecyclerView.addItemDecoration(itemDecoration)
                imageRecyclerView.adapter = ItemImageAdapter(imgs.toMutableList())
            }
            //加入点击查看图片
            (imageRecyclerView.adapter as ItemImageAdapter).setOnItemClickListener { adapter, view, position ->
                PopupHelper.showImagesViewerDialog(mContext, view as ImageView, position, adapter.data) {
                    return@showImagesViewerDialog imageRecyclerView.getChildAt(it) as ImageView
                }
            }
        }

        /**
         * Shows a still from the video as its cover; a tap opens VideoPlayActivity with the cover
         * view and the video URL.
         */
        fun convertVideo(helper: BaseViewHolder, item: HomeRecommendMsgInfo) {
            convertText(helper, item)
            val imageView = helper.getView<ImageView>(R.id.coverImage)
            val video = item.video ?: ""
            // Glide's frame takes microseconds, so 1000000 takes the frame at one second, cropped
            // to fill the view.
            Glide.with(mContext)
                    .setDefaultRequestOptions(RequestOptions().frame(1000000).centerCrop())
                    .load(video)
                    .into(imageView)
            imageView.setOnClickListener {
                // The adapter's context is cast to Activity, so the list must sit in an Activity
                // context.
                VideoPlayActivity.startActivity(mContext as Activity, imageView, video)
            }
        }


        /**
         * Holds one URL per cell for the grid in convertImage.
         */
        private inner class ItemImageAdapter(data: MutableList<String>)
            : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_item_image, data) {

            override fun convert(helper: BaseViewHolder, item: String) {
                helper.getView<ImageView>(R.id.imageView).apply {
                    val params = layoutParams
                    // Square cells a third of the screen width less 36dp. With a 1080 px screen
                    // and getDp(36) at 108, (1080 − 108) / 3 = 324 px.
                    params.width = (DisplayUtil.getScreenWidth() - getDp(36)) * 1 / 3
                    params.height = params.width
                    layoutParams = params
                    GlideHelper.loadImage(mContext, this, item)
                }
            }

        }
    }
}
