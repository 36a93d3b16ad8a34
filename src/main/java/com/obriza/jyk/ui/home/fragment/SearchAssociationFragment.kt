/*
 * Shows club search results in a list with pull-to-refresh and load-more, fed by a search
 * presenter. The host passes a keyword to onRefresh, which starts the refresh layout's refresh.
 * The refresh listener then asks for page 1, and the load-more listener asks for the current page.
 * Each listener first sets loadType. The presenter's callbacks, showSearchResult and hideProgress,
 * read loadType to decide whether to replace or append rows and which indicator to stop. So
 * loadType must be set before every search call.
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
import com.obriza.jyk.contract.common.SearchClubContract
import com.obriza.jyk.data.SearchAssociationInfo
import com.obriza.jyk.databinding.FragmentSearchAssociationBinding
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.presenter.common.SearchClubPresenter
import com.obriza.jyk.ui.home.AssociationPageActivity
import com.obriza.jyk.view.RVEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.glide.GlideHelper

class SearchAssociationFragment : BaseFragment(),
    OnFragmentRefresh, SearchClubContract.View {
    private lateinit var binding: FragmentSearchAssociationBinding

    private lateinit var adapter: MyAdapter

    private lateinit var searchPresenter: SearchClubPresenter

    /**
     * Last keyword searched; onRefresh compares against it to skip repeated searches.
     */
    private var searchKeyword: String = ""

    /**
     * 200 marks a refresh and 100 a load-more; any value other than 200 is handled as load-more by
     * both callbacks.
     */
    private var loadType: Int = 0

    /**
     * Next page to request on load-more; only showSearchResult advances it.
     */
    private var page = 1


    companion object {

        fun newInstance(): SearchAssociationFragment {
            val fragment = SearchAssociationFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchAssociationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUI() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Starts with no rows; showSearchResult fills it.
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        // Uses the adapter created in initUI, so initUI must have run first or the lateinit access
        // throws.
        searchPresenter = SearchClubPresenter(this, CommonModel)
        addPresenter(searchPresenter)

        adapter.setOnItemClickListener { _, _, position ->
            val info = this.adapter.data[position]
            //跳转到社团主界面
            AssociationPageActivity.startActivity(requireContext(), info.clubId ?: "")
        }

        binding.refreshLayout.setOnRefreshListener {
            loadType = 200
            // Refresh always asks for page 1, whatever page holds.
            searchPresenter.search(1, searchKeyword)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadType = 100
            searchPresenter.search(page, searchKeyword)
        }
    }

    /**
     * 刷新
     */
    override fun onRefresh(searchContent: String) {
        if (searchContent == searchKeyword) {
            //搜索内容未发生变化，刷新无效
            return
        }
        searchKeyword = searchContent
        // Fires the refresh listener above, which runs the search with the new keyword.
        binding.refreshLayout.autoRefresh()
    }

    override fun hideProgress() {
        super.hideProgress()
        if (loadType == 200) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun showSearchResult(list: List<SearchAssociationInfo>) {
        if (loadType == 200) {
            adapter.setNewData(list)
            // After a refresh, page 1 is shown, so the next load-more asks for page 2 and then
            // moves page to 3.
            page = 2
        } else {
            adapter.addData(list)
            ++page
        }

        // A page shorter than 10 items is treated as the last one. A full page of exactly 10 keeps
        // load-more on even if nothing follows, and the next request then returns fewer and turns
        // it off.
        if (list.size < 10) {
            //没有更多数据
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }

        // The empty view is set only when no rows remain after this update.
        if (adapter.data.isEmpty()) {
            val emptyView = RVEmptyView(requireContext())
            emptyView.setEmptyText("暂无数据")
            adapter.setEmptyView(emptyView)
        }
    }

    /**
     * Binds one club per row: logo, name, leader, member count and activity count.
     */
    private class MyAdapter(data: MutableList<SearchAssociationInfo>?) :
        BaseQuickAdapter<SearchAssociationInfo, BaseViewHolder>(R.layout.adapter_search_association_item, data) {
        override fun convert(helper: BaseViewHolder, item: SearchAssociationInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            val nameText = helper.getView<TextView>(R.id.nameText)
            val leaderText = helper.getView<TextView>(R.id.leaderText)
            val memberCountText = helper.getView<TextView>(R.id.memberCountText)
            val activityCountText = helper.getView<TextView>(R.id.activityCountText)

            GlideHelper.loadClubAvatar(mContext, avatarImage, item.clubLogo)

            nameText.text = item.clubName
            leaderText.text = "社长：${item.userName}"
            memberCountText.text = "成员：${item.memberSum}"
            activityCountText.text = "活动：${item.activitySum}"
        }
    }
}
