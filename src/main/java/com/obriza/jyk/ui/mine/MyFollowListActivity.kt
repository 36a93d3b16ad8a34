/*
 * Shows a paged list of followed users, with pull-to-refresh and load-more, and lets each row be
 * followed or unfollowed. Three presenters (list, follow, cancel-follow) are registered in
 * initData and report back through the View callbacks this activity implements. loadType tells
 * hideProgress which spinner to stop and tells showMyFollowList whether to replace or append rows.
 * followPosition is set by a row's button tap and read by the success callbacks to flip that row's
 * isFollow and redraw it.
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
import com.obriza.jyk.contract.mine.GetMyFollowListContract
import com.obriza.jyk.data.mine.MyFollowPersonInfo
import com.obriza.jyk.databinding.ActivityMyInterestListBinding
import com.obriza.jyk.manager.LevelIconHelper
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.CancelFollowUserPresenter
import com.obriza.jyk.presenter.mine.FollowUserPresenter
import com.obriza.jyk.presenter.mine.GetMyFollowListPresenter
import com.obriza.jyk.utils.bind
import com.obriza.jyk.view.RVEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * description 我的关注
 */

class MyFollowListActivity : BaseActivity() ,GetMyFollowListContract.View,FollowUserContract.View,CancelFollowUserContract.View{

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MyFollowListActivity::class.java))
        }
    }

    private lateinit var binding: ActivityMyInterestListBinding
    lateinit var followPresenter : FollowUserPresenter
    lateinit var cancelFollowPresenter : CancelFollowUserPresenter
    private lateinit var listPresenter : GetMyFollowListPresenter
    private lateinit var adapter : MyAdapter
    /**
     * Adapter position of the row whose follow or unfollow button was last tapped; stays -1 until
     * the first tap, and both success callbacks index adapter.data with it.
     */
    var followPosition = -1

    // 200: refresh, 100: load more
    private var loadType = 0
    /**
     * Next page to request on load-more; a refresh always asks for page 1 and then sets this to 2.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyInterestListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind("我的关注", backBlock = {
            finish()
        })
    }

    override fun initData() {
        followPresenter = FollowUserPresenter(this, MineModel)
        cancelFollowPresenter = CancelFollowUserPresenter(this,MineModel)
        addPresenter(cancelFollowPresenter)
        addPresenter(followPresenter)
        listPresenter = GetMyFollowListPresenter(this, MineModel)
        addPresenter(listPresenter)
        adapter = MyAdapter(null)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // loadType is set before the request so the result handler knows to replace the data and
        // finish the refresh spinner.
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                loadType = 200
                listPresenter.getMyFollowList(1)
            }
        })
        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                loadType = 100
                listPresenter.getMyFollowList(page)
            }
        })
        // Triggers the refresh listener above, which performs the initial load of page 1.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Marks the tapped row as followed so convert shows the "followed" button instead of the
     * "follow" one.
     */
    override fun showFollowSuccess() {
        ToastUtils.showShort("关注成功")
        adapter.data[followPosition].isFollow = true
        adapter.notifyItemChanged(followPosition)
    }

    /**
     * Same as showFollowSuccess but clears isFollow, so the row switches back to showing the
     * follow button.
     */
    override fun showCancelFollowSuccess() {
        ToastUtils.showShort("取消关注成功")
        adapter.data[followPosition].isFollow = false
        adapter.notifyItemChanged(followPosition)
    }

    /**
     * Any loadType other than 200, including the initial 0, finishes load-more rather than
     * refresh.
     */
    override fun hideProgress() {
        super.hideProgress()
        if (loadType == 200){
            binding.refreshLayout.finishRefresh()
        }else{
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Every returned entry is marked followed, since each row starts in the followed state and
     * only button taps change it.
     */
    override fun showMyFollowList(list: List<MyFollowPersonInfo>) {
        list.forEach {info->
            info.isFollow = true
        }
        if (loadType == 200){
            adapter.setNewData(list)
            page = 2
        }else{
            adapter.addData(list)
            page++
        }

        // A page with fewer than 10 entries is treated as the last one, e.g. 7 items disables
        // load-more while exactly 10 keeps it on.
        if (list.size < 10){
            binding.refreshLayout.setEnableLoadMore(false)
        }else{
            binding.refreshLayout.setEnableLoadMore(true)
        }

        // A new empty view is attached after every result; the adapter shows it only when it holds
        // no rows.
        val emptyView = RVEmptyView(this)
        emptyView.setEmptyText("暂无关注")
        adapter.emptyView = emptyView
    }

    inner class MyAdapter(data : MutableList<MyFollowPersonInfo>?) :
        BaseQuickAdapter<MyFollowPersonInfo, BaseViewHolder>(R.layout.adapter_my_follow_item, data) {
        /**
         * Listeners are reattached on every bind so each click captures the item currently shown
         * in this recycled view.
         */
        override fun convert(helper: BaseViewHolder, item: MyFollowPersonInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            GlideHelper.loadAvatar(mContext,avatarImage,item.avatar?:"")
            avatarImage.setOnClickListener {
                PersonalPageActivity.startActivity(mContext, item.userId?:"")
            }
            val genderImage = helper.getView<ImageView>(R.id.genderImage)
            // Gender 1 and 2 get icons; anything else clears the image so a recycled row never
            // keeps a previous icon.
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
            nameText.text = item.name?:""
            // A missing level is passed as 0.
            LevelIconHelper.showSmallIcon(nameText,item.gradeLv?:0)

            helper.setText(R.id.majorText, "${item.major?:""} ${item.grade?:""}")

            val hasFollowText = helper.getView<TextView>(R.id.hasFollowText)

            val notFollowText = helper.getView<TextView>(R.id.notFollowText)

            // Exactly one of the two follow buttons is visible, chosen by isFollow.
            if (item.isFollow){
                hasFollowText.visibility = View.VISIBLE
                notFollowText.visibility = View.GONE
            }else{
                hasFollowText.visibility = View.GONE
                notFollowText.visibility = View.VISIBLE
            }

            hasFollowText.setOnClickListener {
                // Unfollowing asks for confirmation first; followPosition is recorded from
                // adapterPosition at confirm time so the callback updates the right row.
                PopupHelper.showConfirmDialog(mContext, "提示", "取消关注吗？",
                    confirmListener = {
                        cancelFollowPresenter.cancelFollowUser(item.userId ?: "")
                        followPosition = helper.adapterPosition
                    })
            }

            notFollowText.setOnClickListener {
                // Following happens immediately without a dialog; followPosition is then set from
                // this row's current adapter position.
                followPresenter.followUser(item.userId?:"")
                followPosition = helper.adapterPosition
            }
        }

    }
}
