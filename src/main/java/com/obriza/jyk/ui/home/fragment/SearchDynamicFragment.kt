/*
 * Shows search results for posts on top of BaseDynamicListFragment, using its adapter and its
 * load-more hook. onRefresh resets page to 1 and searches for a new keyword. The presenter's
 * showSearchResult either replaces rows (page 1) or appends them, then advances page. hasMoreData,
 * set from each result's size, decides whether the next load-more sends a request.
 */
package com.obriza.jyk.ui.home.fragment

import android.os.Bundle

import com.obriza.jyk.contract.common.SearchDynamicContract
import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.presenter.common.SearchDynamicPresenter
import com.obriza.jyk.ui.common.fragment.BaseDynamicListFragment
import com.obriza.jyk.view.RVEmptyView

class SearchDynamicFragment : BaseDynamicListFragment(), OnFragmentRefresh, SearchDynamicContract.View {
    private lateinit var searchPresenter: SearchDynamicPresenter

    private var searchKeyword: String = ""

    private var page = 1

    /**
     * False until a full page arrives, so load-more sends nothing before the first result.
     */
    private var hasMoreData: Boolean = false

    companion object {

        fun newInstance(): SearchDynamicFragment {
            val fragment = SearchDynamicFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initUI() {
        super.initUI()
    }

    override fun initData() {
        super.initData()

        searchPresenter = SearchDynamicPresenter(this, CommonModel)
        addPresenter(searchPresenter)
    }

    override fun onRefresh(searchContent: String) {
        if (searchContent == searchKeyword) {
            //搜索内容未发生变化，刷新无效
            return
        }
        searchKeyword = searchContent
        // Resetting page makes the coming result replace the list instead of appending.
        page = 1

        searchPresenter.search(1, searchContent)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        if (hasMoreData) {
            //加载更多
            searchPresenter.search(page, searchKeyword)
        }
    }

    override fun showSearchResult(list: List<HomeRecommendMsgInfo>) {
        // Page 1 replaces the rows. Either branch advances page, so a first result moves it to 2.
        if (page == 1) {
            adapter.setNewData(list)
            ++page
        } else {
            adapter.addData(list)
            ++page
        }

        // A result of 10 or more items allows another request; for example, 7 items stops further
        // load-more requests.
        hasMoreData = list.size >= 10

        if (adapter.data.isEmpty()) {
            val emptyView = RVEmptyView(requireContext())
            emptyView.setEmptyText("暂无结果")
            adapter.setEmptyView(emptyView)
        }
    }
}
