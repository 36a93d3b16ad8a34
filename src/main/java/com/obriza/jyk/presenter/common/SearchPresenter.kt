/*
 * Runs a search through CommonModel inside an RxLifeScope coroutine, passing the result or the
 * error message to the view and hiding progress once the job finishes.
 */
package com.obriza.jyk.presenter.common

import com.obriza.jyk.data.SearchResultInfo
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.presenter.home.SearchContract
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class SearchPresenter(view: SearchContract.View, model: CommonModel) :
    SearchContract.Presenter(view, model) {
    override fun search(searchType: Int, searchContent: String) {
        job = RxLifeScope().launch(
            {
                // Goes through CommonModel directly rather than the model given to the
                // constructor.
                val result: SearchResultInfo = CommonModel.search(searchType, searchContent)
                view?.showSearchResult(result)
            },
            {
                view?.showError(it.msg)
            },
            {},
            {
                view?.hideProgress()
            })
    }
}
