/*
 * Shows a paged list of users matching a search keyword, and lets the user follow or unfollow each
 * one from the list. The host calls onRefresh with new text. The refresh and load-more listeners
 * then ask SearchPersonPresenter for a page, and the presenter answers through showSearchResult
 * and hideProgress. Row buttons call the follow or cancel-follow presenters, and their success
 * callbacks update the row stored in followPosition. PersonFollowEvent posts from elsewhere keep
 * each row's follow flag in step.
 */
package com.obriza.jyk.ui.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obriza.jyk.R
import com.obriza.jyk.contract.common.SearchPersonContract
import com.obriza.jyk.contract.mine.CancelFollowUserContract
import com.obriza.jyk.contract.mine.FollowUserContract
import com.obriza.jyk.data.SearchUserInfo
import com.obriza.jyk.data.event.PersonFollowEvent
import com.obriza.jyk.databinding.FragmentSearchPersonBinding
import com.obriza.jyk.manager.LevelIconHelper
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.common.SearchPersonPresenter
import com.obriza.jyk.presenter.mine.CancelFollowUserPresenter
import com.obriza.jyk.presenter.mine.FollowUserPresenter
import com.obriza.jyk.ui.mine.PersonalPageActivity
import com.obriza.jyk.view.RVEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchPersonFragment:BaseFragment(), OnFragmentRefresh, SearchPersonContract.View,
    FollowUserContract.View, CancelFollowUserContract.View {

    companion object {
        /**
         * The arguments bundle is empty, so the fragment needs no setup before it is shown.
         */
        fun newInstance(): SearchPersonFragment {
            val fragment = SearchPersonFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentSearchPersonBinding

    private lateinit var adapter: MyAdapter

    private lateinit var searchPresenter: SearchPersonPresenter
    // 200 = pull to refresh, 100 = load more
    private var loadType = 0
    /**
     * Number of the next page to request. A refresh resets it to 2, and each load-more result adds
     * one.
     */
    private var page = 1
    /**
     * Starts empty, so the first non-empty text passed to onRefresh always starts a search.
     */
    private var searchKeyword = ""

            private lateinit var cancelFollowPresenter: CancelFollowUserPresenter
    private lateinit var followPresenter: FollowUserPresenter

    /**
     * Row index of the last tapped follow or unfollow button, read by the success callbacks to
     * find the item to change.
     */
    private var followPosition = -1


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchPersonBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUI() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Starts with no data. Rows arrive only through showSearchResult.
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter;
    }

    override fun initData() {
        searchPresenter = SearchPersonPresenter(this,CommonModel)
        // Each presenter is handed to the base class through addPresenter.
        addPresenter(searchPresenter)
        followPresenter = FollowUserPresenter(this, MineModel)
        cancelFollowPresenter = CancelFollowUserPresenter(this, MineModel)
        addPresenter(cancelFollowPresenter)
        addPresenter(followPresenter)

        binding.refreshLayout.setOnRefreshListener {
            // loadType is set before the request so that hideProgress and showSearchResult treat
            // the reply as a refresh.
            loadType = 200
            searchPresenter.search(1,searchKeyword)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadType = 100
            // Requests the page held in page, for example 3 after one refresh and one full
            // load-more.
            searchPresenter.search(page,searchKeyword)
        }
    }

    override fun onRefresh(searchContent: String) {
        // Repeating the same keyword does nothing. A new one triggers autoRefresh, which runs the
        // refresh listener above and fetches page 1.
        if (searchContent != searchKeyword) {
            searchKeyword = searchContent
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun hideProgress() {
        super.hideProgress()
        // Stops whichever indicator matches the request in flight. If loadType was never set (0),
        // it takes the load-more branch.
        if (loadType == 200) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun showSearchResult(list: List<SearchUserInfo>) {
        // A refresh replaces the list, and the next page becomes 2. A load-more appends rows and
        // advances page. For example, a refresh with 10 rows gives page 2 with load-more on. A
        // following load-more with 4 rows gives page 3 with load-more off.
        if (loadType == 200) {
            adapter.setNewData(list)
            page = 2
        } else {
            adapter.addData(list)
            page ++
        }
        // fewer than a full page means there is nothing more to load
        if (list.size < 10) {
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }
        // The empty placeholder is attached only when the whole list, not just this page, has no
        // rows.
        if (adapter.data.isEmpty()) {
            adapter.emptyView = RVEmptyView(requireContext()).apply {
                setEmptyText("暂无数据")
            }
        }
    }

    override fun showFollowSuccess() {
        ToastUtils.showShort("关注成功")
        // Marks the row as followed and redraws only that position.
        adapter.data[followPosition].isMyConcernedHe = true
        adapter.notifyItemChanged(followPosition)
    }


    override fun showCancelFollowSuccess() {
        ToastUtils.showShort("取消关注成功")
        // Clears the followed flag on the same stored row and redraws it.
        adapter.data[followPosition].isMyConcernedHe = false
        adapter.notifyItemChanged(followPosition)
    }

    /**
     * Runs on the main thread, so it can touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPersonFollowEvent(event: PersonFollowEvent) {
        for (data in adapter.data) {
            if (data.userId == event.userId) {
                break
            }
        }
        // index follows the loop position, so notifyItemChanged redraws the first row whose userId
        // matches. Later matches are not updated.
        var index = 0
        for(data in adapter.data) {
            if (data.userId == event.userId) {
                data.isMyConcernedHe = event.isFollow
                adapter.notifyItemChanged(index)
                break
            }
            index++
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in initUI.
        EventBus.getDefault().unregister(this)
    }


    inner class MyAdapter(data:MutableList<SearchUserInfo>?):
        BaseQuickAdapter<SearchUserInfo,BaseViewHolder>(R.layout.adapter_search_person_item,data) {
        /**
         * Binds one SearchUserInfo to a row and sets its click handlers again on each bind.
         */
        override fun convert(helper: BaseViewHolder, item: SearchUserInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            val nameText = helper.getView<TextView>(R.id.nameText)
            val genderImage = helper.getView<ImageView>(R.id.genderImage)
            val majorText = helper.getView<TextView>(R.id.majorText)
            val hasFollowText = helper.getView<TextView>(R.id.hasFollowText)
            val notFollowText = helper.getView<TextView>(R.id.notFollowText)
            val infoText = helper.getView<TextView>(R.id.infoText)
            avatarImage.setOnClickListener {
                // A null userId is passed as an empty string.
                PersonalPageActivity.startActivity(mContext,item.userId?:"")
            }
            GlideHelper.loadAvatar(mContext,avatarImage,item.userHead)
            nameText.text = item.userNickname
            LevelIconHelper.showSmallIcon(nameText,item.gradeLv?:0)
            // Null school or year parts become empty strings joined by one space.
            majorText.text = "${item.schoolMajor ?: ""} ${item.yearTier ?: ""}"
            infoText.text = "关注${item.concernedCount}  粉丝${item.fansCount}  顶${item.likeCount}"
            // A value of 1 or 2 picks an icon. Any other value clears the image so a reused row
            // does not show an old icon.
            if (item.userSex == 1) {
                genderImage.setImageResource(R.mipmap.ic_gender_man_small)
            } else if (item.userSex == 2) {
                genderImage.setImageResource(R.mipmap.ic_gender_woman_small)
            } else {
                genderImage.setImageDrawable(null)
            }
            // A null flag counts as not followed, so only the follow button shows.
            if (item.isMyConcernedHe == true) {
                hasFollowText.visibility = View.VISIBLE
                notFollowText.visibility = View.GONE
            } else {
                hasFollowText.visibility = View.GONE
                notFollowText.visibility = View.VISIBLE
            }
            hasFollowText.setOnClickListener {
                // Unfollowing asks for confirmation first. The request and followPosition are set
                // only in the confirm callback.
                PopupHelper.showConfirmDialog(mContext,
                    "提示","取消关注吗？",
                    "取消","确定",false,false,
                    {
                        cancelFollowPresenter.cancelFollowUser(item.userId?:"")
                        followPosition = helper.adapterPosition
                    },{},false)
            }
            notFollowText.setOnClickListener {
                // Following starts at once with no dialog. followPosition takes the row's position
                // at tap time.
                followPresenter.followUser(item.userId?:"")
                followPosition = helper.adapterPosition
            }
        }
    }
}
