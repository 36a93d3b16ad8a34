/*
 * Searches associations page by page, using pageIndex and searchContent, through a presenter on
 * CommonModel. Each page of SearchAssociationInfo results reaches the view via showSearchResult.
 */
package com.obriza.jyk.contract.common

import com.obriza.jyk.data.SearchAssociationInfo
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface SearchClubContract {

    interface View : BaseView {
        fun showSearchResult(list: List<SearchAssociationInfo>)
    }

    abstract class Presenter(view: View, model: CommonModel) :
        BasePresenter<View, CommonModel>(view, model) {

        abstract fun search(pageIndex: Int, searchContent: String)
    }

}
