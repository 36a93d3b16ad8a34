/*
 * Lists the collected items of the user passed to newInstance, fetched in pages. initUI reads the
 * id from arguments and initData loads page 1. onLoadMore fetches the current page only while
 * hasMoreData holds. showMyCollectList is the presenter's callback: it uses page to decide between
 * replace and append, then increments it.
 */
package com.obriza.jyk.ui.home.fragment

import android.os.Bundle
import com.obriza.jyk.contract.mine.GetCollectListContract
import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.GetCollectListPresenter
import com.obriza.jyk.ui.common.fragment.BaseCollectListFragment
import com.obriza.jyk.view.RVEmptyView

/**
 * 个人收藏列表
 */
class PersonalCollectFragment : BaseCollectListFragment(), GetCollectListContract.View {
    companion object {
        fun newInstance(userId : String) : PersonalCollectFragment {
            return PersonalCollectFragment().apply {
                val bundle = Bundle()
                bundle.putString("userId", userId)
                arguments = bundle
            }
        }
    }

    private var userId = ""
    /**
     * This is the next page number to fetch, not the one just shown.
     */
    private var page = 1
    private var hasMoreData = false
    private lateinit var listPresenter: GetCollectListPresenter

    override fun initUI() {
        userId = arguments?.getString("userId") ?: ""
        super.initUI()
    }

    override fun initData() {
        super.initData()
        listPresenter = GetCollectListPresenter(this, MineModel)
        addPresenter(listPresenter)
        listPresenter.getCollectList(userId, page)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // When the previous batch held fewer than 10 items, only the base onLoadMore runs and no
        // request is sent.
        if (hasMoreData) {
            listPresenter.getCollectList(userId, page)
        }
    }

    /**
     * For example, replies of 10, 10 and 3 items fill pages 1 to 3, leave page at 4 and set
     * hasMoreData to false, so load-more sends nothing further.
     */
    override fun showMyCollectList(list: List<HomeRecommendMsgInfo>) {
        if (page == 1) {
            adapter.setNewData(list)
            page++
        } else {
            adapter.addData(list)
            page++
        }
        hasMoreData = list.size >= 10
        if (list.isEmpty()) {
            adapter.emptyView = RVEmptyView(requireContext()).apply { setEmptyText("暂无内容") }
        }
    }
}
