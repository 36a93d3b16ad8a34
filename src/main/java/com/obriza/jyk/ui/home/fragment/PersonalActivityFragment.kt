/*
 * Lists one user's activities a page at a time. newInstance stores the user id in arguments,
 * initUI reads it, and initData requests page 1. The presenter replies through
 * showPersonalActList, which applies the batch and advances the page counter. onLoadMore then uses
 * that counter, and it only sends a request while the last reply was full.
 */
package com.obriza.jyk.ui.home.fragment

import android.os.Bundle
import com.obriza.jyk.contract.mine.PersonalActivityContract
import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.PersonalActivityPresenter
import com.obriza.jyk.ui.common.fragment.BaseActListFragment
import com.obriza.jyk.view.RVEmptyView

/**
 * 个人活动列表
 */
class PersonalActivityFragment : BaseActListFragment(), PersonalActivityContract.View {
    companion object {
        fun newInstance(userId : String) : PersonalActivityFragment {
            return PersonalActivityFragment().apply {
                val bundle = Bundle()
                bundle.putString("userId", userId)
                arguments = bundle
            }
        }
    }

    private var userId = ""
    private var loadType = 0
    /**
     * Holds the next page to request. It starts at 1 and is advanced only in showPersonalActList.
     */
    private var page = 1
    private var hasMoreData = false
    private lateinit var actPresenter: PersonalActivityPresenter

    override fun initUI() {
        super.initUI()
        userId = arguments?.getString("userId") ?: ""
        super.initUI()
    }

    override fun initData() {
        super.initData()
        actPresenter = PersonalActivityPresenter(this, MineModel)
        addPresenter(actPresenter)
        actPresenter.personalActivity(userId, page)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        if (hasMoreData) {
            actPresenter.personalActivity(userId, page)
        }
    }

    /**
     * Page 1 replaces the adapter data and later pages append. For example, a 10-item first reply
     * sets page to 2 and keeps hasMoreData true, so the next load-more asks for page 2. A 6-item
     * reply stops further requests.
     */
    override fun showPersonalActList(list: List<HomeRecommendMsgInfo>) {
        if (page == 1) {
            adapter.setNewData(list)
            page++
        } else {
            adapter.addData(list)
            page++
        }
        hasMoreData = list.size >= 10
        // The placeholder is attached whenever this batch is empty, on any page.
        if (list.isEmpty()) {
            adapter.emptyView = RVEmptyView(requireContext()).apply { setEmptyText("暂无内容") }
        }
    }
}
