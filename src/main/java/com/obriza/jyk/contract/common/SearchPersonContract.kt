/*
 * Declared as a class that namespaces its nested View and Presenter. It searches users page by
 * page, and each page of SearchUserInfo results goes to showSearchResult.
 */
package com.obriza.jyk.contract.common

import com.obriza.jyk.data.SearchUserInfo
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

class SearchPersonContract {

    interface View : BaseView {
        fun showSearchResult(list: List<SearchUserInfo>)
    }

    abstract class Presenter(view: View, model: CommonModel) :
        BasePresenter<View, CommonModel>(view, model) {

        abstract fun search(pageIndex: Int, searchContent: String)
    }

}
