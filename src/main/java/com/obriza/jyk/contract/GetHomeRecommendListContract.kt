/*
 * Pairs a view that renders HomeRecommendMsgInfo items with an abstract presenter, built from that
 * view and a CommonModel. The presenter's paged, filtered getHomeRecommendList is answered through
 * showRecommendList.
 */
package com.obriza.jyk.contract

import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetHomeRecommendListContract {

    interface View : BaseView {
        fun showRecommendList(list: List<HomeRecommendMsgInfo>)
    }

    abstract class Presenter(view: View, model: CommonModel) :
        BasePresenter<View, CommonModel>(view, model) {

        abstract fun getHomeRecommendList(
            pageSize: Int, pageNum: Int,
            yearTier: String, subject: String
        )
    }

}
