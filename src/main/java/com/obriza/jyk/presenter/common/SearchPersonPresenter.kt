/*
 * Loads one page of person search results in a coroutine and passes the list from
 * CommonModel.searchPerson, or the error message, to the view.
 */
package com.obriza.jyk.presenter.common

import com.obriza.jyk.contract.common.SearchPersonContract
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class SearchPersonPresenter(view: SearchPersonContract.View,model: CommonModel): SearchPersonContract.Presenter(view,model) {
    override fun search(pageIndex:Int,searchContent: String) {
        setJob(
            RxLifeScope().launch({
                val list = CommonModel.searchPerson(pageIndex,searchContent)
                view?.showSearchResult(list)
            },{
                view?.showError(it.getMsg())
            },{
            },{
                // Finally callback, run after success or failure; the start callback is empty, so
                // no progress is shown first.
                view?.hideProgress()
            })
        )
    }

}
