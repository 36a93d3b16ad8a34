/*
 * Pages through the dynamic list of the user passed to newInstance. initUI reads the user id from
 * arguments, and initData then asks for page 1. Each reply goes through showDynamicList, which
 * applies it and advances page. onLoadMore requests that page again only while the previous reply
 * held ten or more items. Jumping to the person page from an item is switched off here.
 */
package com.obriza.jyk.ui.home.fragment

import android.os.Bundle
import com.obriza.jyk.contract.mine.PersonalDynamicContract
import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.PersonalDynamicPresenter
import com.obriza.jyk.ui.common.fragment.BaseDynamicListFragment
import com.obriza.jyk.view.RVEmptyView

class PersonalDynamicFragment : BaseDynamicListFragment(), PersonalDynamicContract.View {
    companion object {
        fun newInstance(userId: String): PersonalDynamicFragment {
            return PersonalDynamicFragment().apply {
                val bundle = Bundle()
                bundle.putString("userId", userId)
                arguments = bundle
            }
        }
    }

    private var userId = ""
    private var loadType = 0
    private var page = 1
    private var hasMoreData = false
    private lateinit var dynamicPresenter: PersonalDynamicPresenter

    override fun initUI() {
        userId = arguments?.getString("userId") ?: ""
        super.initUI()
    }

    override fun initData() {
        super.initData()
        dynamicPresenter = PersonalDynamicPresenter(this, MineModel)
        addPresenter(dynamicPresenter)
        dynamicPresenter.getPersonalDynamicList(userId, page)
    }

    /**
     * 是否可以跳转到个人主页
     */
    override fun canJumpPersonPage(): Boolean {
        return false
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // A short previous batch leaves hasMoreData false. In that case this call only reaches the
        // base onLoadMore.
        if (hasMoreData) {
            //加载更多
            dynamicPresenter.getPersonalDynamicList(userId, page)
        }
    }

    /**
     * The first reply replaces the adapter contents and any later reply appends. For example, a
     * 12-item reply on page 2 is appended, sets page to 3 and keeps hasMoreData true.
     */
    override fun showDynamicList(list: List<HomeRecommendMsgInfo>) {
        if (page == 1) {
            adapter.setNewData(list)
            page++
        } else {
            adapter.addData(list)
            page++
        }
        hasMoreData = list.size >= 10

        // The "no dynamics" placeholder is attached when the batch just received is empty, even on
        // a later page.
        if (list.isEmpty()) {
            adapter.emptyView = RVEmptyView(requireContext()).apply { setEmptyText("暂无动态") }
        }
    }

}
