/*
 * Searches by text one page at a time, with the page given as pageIndex, through a
 * CommonModel-backed presenter. Each page of HomeRecommendMsgInfo results is passed to
 * showSearchResult.
 */
package com.obriza.jyk.contract.common

import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface SearchActivityContract {

    interface View : BaseView {
        fun showSearchResult(list: List<HomeRecommendMsgInfo>)
    }

    abstract class Presenter(view: View, model: CommonModel) :
        BasePresenter<View, CommonModel>(view, model) {

        abstract fun search(pageIndex: Int, searchContent: String)
    }

}
