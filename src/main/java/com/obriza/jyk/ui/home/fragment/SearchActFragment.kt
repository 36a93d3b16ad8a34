/*
 * Shows activity search results for text pushed in through OnFragmentRefresh. Nothing is fetched
 * at startup: initData only builds the presenter, and the first search starts when onRefresh
 * receives a new keyword. Results come back through showSearchResult, which uses page to choose
 * between replace and append and to number the next load-more request. The fragment registers with
 * the default EventBus in initUI and unregisters in onDestroy.
 */
package com.obriza.jyk.ui.home.fragment

import android.os.Bundle
import com.obriza.jyk.contract.common.SearchActivityContract
import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.presenter.common.SearchActivityPresenter
import com.obriza.jyk.ui.common.fragment.BaseActListFragment
import com.obriza.jyk.view.RVEmptyView
import org.greenrobot.eventbus.EventBus

class SearchActFragment : BaseActListFragment(), OnFragmentRefresh, SearchActivityContract.View {
    companion object {
        fun newInstance() : SearchActFragment {
            return SearchActFragment().apply {
                val bundle = Bundle()
                arguments = bundle
            }
        }
    }
    private var page = 1
    private var hasMoreData = false
    private var searchKeyword = ""
    private lateinit var searchPresenter: SearchActivityPresenter

    override fun initUI() {
        // The check stops a repeated initUI from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.initUI()
    }

    override fun initData() {
        super.initData()
        searchPresenter = SearchActivityPresenter(this, CommonModel)
        addPresenter(searchPresenter)
    }

    /**
     * Repeating the current keyword does nothing. A new keyword resets page to 1, so its reply
     * replaces the list instead of appending to it.
     */
    override fun onRefresh(searchContent: String) {
        if (searchContent != searchKeyword) {
            searchKeyword = searchContent
            page = 1
            searchPresenter.search(1, searchContent)
        }
    }

    override fun onLoadMore() {
        super.onLoadMore()
        if (hasMoreData) {
            searchPresenter.search(page, searchKeyword)
        }
    }

    /**
     * For example, a 10-item first reply leaves page at 2 and allows load-more, while 4 items end
     * paging for this keyword.
     */
    override fun showSearchResult(list: List<HomeRecommendMsgInfo>) {
        if (page == 1) {
            adapter.setNewData(list)
            page++
        } else {
            adapter.addData(list)
            page++
        }
        hasMoreData = list.size >= 10
        // This checks the adapter's total data, unlike the personal lists, which check the batch.
        // An empty later page therefore leaves earlier results visible and adds no placeholder.
        if (adapter.data.isEmpty()) {
            adapter.emptyView = RVEmptyView(requireContext())
                .apply { setEmptyText("暂无结果") }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
