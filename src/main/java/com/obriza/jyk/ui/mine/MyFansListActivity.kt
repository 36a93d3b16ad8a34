/*
 * Shows the current user's fans in a paged, pull-to-refresh list and lets the user follow or
 * unfollow each fan from their row. The refresh layout's listeners set loadType and ask the list
 * presenter for a page. The presenter's callbacks then read loadType to decide whether to replace
 * or append rows and which loading animation to stop. Follow and unfollow taps store the tapped
 * row in followPosition, so the success callbacks can update that row's follow flag and redraw it.
 */
package com.obriza.jyk.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.obriza.jyk.R
import com.obriza.jyk.contract.mine.CancelFollowUserContract
import com.obriza.jyk.contract.mine.FollowUserContract
import com.obriza.jyk.contract.mine.GetMyFansListContract
import com.obriza.jyk.data.mine.MyFansPersonInfo
import com.obriza.jyk.databinding.ActivityMyFansListBinding
import com.obriza.jyk.manager.LevelIconHelper
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.CancelFollowUserPresenter
import com.obriza.jyk.presenter.mine.FollowUserPresenter
import com.obriza.jyk.presenter.mine.GetMyFansListPresenter
import com.obriza.jyk.utils.bind
import com.obriza.jyk.view.RVEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils

/**
 * 我的粉丝
 */
class MyFansListActivity : BaseActivity(), GetMyFansListContract.View, FollowUserContract.View,
    CancelFollowUserContract.View {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MyFansListActivity::class.java))
        }
    }

    private lateinit var binding: ActivityMyFansListBinding
    private lateinit var adapter: MyAdapter
    private lateinit var fansListPresenter: GetMyFansListPresenter
    /**
     * Next page to request on load-more. showMyFansList keeps it one ahead of the last page shown.
     */
    private var page = 1
    // 200：下拉刷新，100：上拉加载更多
    private var loadType = 0
    lateinit var followPresenter: FollowUserPresenter
    lateinit var cancelFollowPresenter: CancelFollowUserPresenter
    /**
     * Adapter row of the last follow or unfollow tap, read by both success callbacks to index
     * adapter.data; stays -1 until a tap.
     */
    var followPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyFansListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind("我的粉丝", backBlock = { finish() })
    }

    override fun initData() {
        fansListPresenter = GetMyFansListPresenter(this, MineModel)
        addPresenter(fansListPresenter)
        followPresenter = FollowUserPresenter(this, MineModel)
        cancelFollowPresenter = CancelFollowUserPresenter(this, MineModel)
        addPresenter(cancelFollowPresenter)
        addPresenter(followPresenter)
        adapter = MyAdapter(null)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            loadType = 200
            // A refresh always requests page 1, whatever page holds.
            fansListPresenter.getMyFansList(1)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadType = 100
            fansListPresenter.getMyFansList(page)
        }
        // Starting a refresh runs the refresh listener, so the first load sets loadType to 200 and
        // replaces the list.
        binding.refreshLayout.autoRefresh()
    }

    override fun hideProgress() {
        super.hideProgress()
        // Only a refresh sets 200; any other loadType ends the load-more animation.
        if (loadType == 200) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Example: a refresh returns 10 items, so the list is replaced, page goes 1 then 2, and
     * load-more stays on. Load-more then fetches page 2 and gets 4 items, which are appended; page
     * becomes 3 and load-more is switched off.
     */
    override fun showMyFansList(list: List<MyFansPersonInfo>) {
        if (loadType == 200) {
            adapter.setNewData(list)
            // Reset before the shared increment below, so after a refresh the next load-more asks
            // for page 2.
            page = 1
        } else {
            adapter.addData(list)
        }
        page++
        // 返回数据条数少于10条时，禁掉上拉加载更多
        if (list.size < 10) {
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }
        // Set on every response, so the empty text shows whenever the adapter holds no rows.
        adapter.setEmptyView(RVEmptyView(this).apply { setEmptyText("暂无粉丝") })
    }

    override fun showFollowSuccess() {
        ToastUtils.showShort("关注成功")
        // Updates the stored flag, not just the label, so convert redraws the row with the
        // followed label and later rebinds keep it.
        adapter.data[followPosition].isMyConcernedHe = 1
        adapter.notifyItemChanged(followPosition)
    }

    override fun showCancelFollowSuccess() {
        ToastUtils.showShort("取消关注成功")
        adapter.data[followPosition].isMyConcernedHe = 0
        adapter.notifyItemChanged(followPosition)
    }

    inner class MyAdapter(data: MutableList<MyFansPersonInfo>?) :
        BaseQuickAdapter<MyFansPersonInfo, BaseViewHolder>(
            R.layout.adapter_my_fans_item,
            data
        ) {

        override fun convert(helper: BaseViewHolder, item: MyFansPersonInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            GlideHelper.loadAvatar(mContext, avatarImage, item.avatar)
            avatarImage.setOnClickListener {
                PersonalPageActivity.startActivity(mContext, item.userId ?: "")
            }
            val genderImage = helper.getView<ImageView>(R.id.genderImage)
            // Gender 1 shows the male icon and 2 the female icon. Any other value clears the icon
            // so a recycled view does not keep the previous row's icon.
            when (item.gender) {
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
            // A null name shows as empty text, and a null grade level is passed as 0.
            nameText.text = item.name ?: ""
            LevelIconHelper.showSmallIcon(nameText, item.gradeLv ?: 0)
            helper.setText(R.id.majorText, "${item.major ?: ""} ${item.grade ?: ""}")
            val hasFollowText = helper.getView<TextView>(R.id.hasFollowText)
            val notFollowText = helper.getView<TextView>(R.id.notFollowText)
            // Only the value 1 counts as followed; any other value, including 0, shows the follow
            // button.
            if (item.isMyConcernedHe == 1) {
                hasFollowText.visibility = View.VISIBLE
                notFollowText.visibility = View.GONE
            } else {
                hasFollowText.visibility = View.GONE
                notFollowText.visibility = View.VISIBLE
            }
            hasFollowText.setOnClickListener {
                // Unfollowing asks for confirmation first, and followPosition is set only when the
                // user confirms. Following, below, is sent at once.
                PopupHelper.showConfirmDialog(mContext, "提示", "取消关注吗？", confirmListener = {
                    cancelFollowPresenter.cancelFollowUser(item.userId ?: "")
                    followPosition = helper.adapterPosition
                })
            }
            notFollowText.setOnClickListener {
                followPresenter.followUser(item.userId ?: "")
                followPosition = helper.adapterPosition
            }

        }
    }
}
