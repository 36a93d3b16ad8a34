/*
 * Declares the search screen's view and presenter pair: the view receives a SearchResultInfo, and
 * the presenter, backed by CommonModel, must implement search for a type code and the search text.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.data.SearchResultInfo
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface SearchContract {
    interface View : BaseView {
        fun showSearchResult(resultInfo: SearchResultInfo)
    }

    abstract class Presenter(view: View, model: CommonModel) :
        BasePresenter<View, CommonModel>(view, model) {
        abstract fun search(searchType: Int, searchContent: String)
    }
}
