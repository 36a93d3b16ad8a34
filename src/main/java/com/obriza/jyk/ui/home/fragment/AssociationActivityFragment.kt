/*
 * Shows an association's activities in a single request, picking ongoing or finished ones by the
 * state given to newInstance. The factory writes the state and id into a Bundle, initUI reads them
 * back, and initData then builds the presenter and sends the one fetch, so initUI has to run
 * first. The presenter answers through showActivityList, which replaces the adapter data in full.
 * This list has no paging.
 */
package com.obriza.jyk.ui.home.fragment

import android.os.Bundle
import com.obriza.jyk.contract.home.GetAssociationActivityListContract
import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.presenter.home.GetAssociationActivityListPresenter
import com.obriza.jyk.ui.common.fragment.BaseActListFragment
import com.obriza.jyk.view.RVEmptyView

class AssociationActivityFragment : BaseActListFragment(), GetAssociationActivityListContract.View {
    companion object {
        const val STATE_GOING= 1
        const val STATE_FINISH= 2
        /**
         * These keys must match the ones read in initUI, or the fields keep their defaults.
         */
        fun newInstance(state : Int, associationId: String) : AssociationActivityFragment {
            return AssociationActivityFragment().apply {
                val bundle = Bundle()
                bundle.putInt("state", state)
                bundle.putString("associationId", associationId)
                arguments = bundle
            }
        }
    }
    private var associationId = ""
    private var activityState = STATE_GOING
    private lateinit var listPresenter: GetAssociationActivityListPresenter

    override fun initUI() {
        super.initUI()
        // getInt returns 0 for a missing key, so STATE_GOING is used only when arguments is null.
        // A bundle with no "state" yields 0, and initData treats that as the finished case.
        activityState = arguments?.getInt("state") ?: STATE_GOING
        associationId = arguments?.getString("associationId") ?: ""
    }

    override fun initData() {
        super.initData()
        listPresenter= GetAssociationActivityListPresenter(this, HomeModel)
        addPresenter(listPresenter)
        // STATE_GOING (1) sends request argument 0. Any other state, STATE_FINISH (2) included,
        // sends 1.
        if (activityState == STATE_GOING) {
            listPresenter.getAssociationActivityList(associationId, 0)
        } else {
            listPresenter.getAssociationActivityList(associationId, 1)
        }
    }

    /**
     * 是否可以跳转到社团主页
     */
    override fun canJumpToAssociationPage(): Boolean {
        return false
    }

    override fun showActivityList(list: List<HomeRecommendMsgInfo>) {
        adapter.setNewData(list)
        // This check runs after the replace, so an empty reply shows the "no activities"
        // placeholder.
        if (adapter.data.isEmpty()) {
            adapter.emptyView = RVEmptyView(requireContext()).apply { setEmptyText("暂无活动") }
        }
    }
}
