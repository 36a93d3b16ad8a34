/*
 * Fetches a page of visitors from MineModel on a coroutine, then passes the result to the view or,
 * on failure, the exception's message.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.GetVisitorListContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class GetVisitorListPresenter(view: GetVisitorListContract.View, model: MineModel)
    : GetVisitorListContract.Presenter(view, model) {

    override fun getVisitorList(pageIndex: Int) {
        // The launched job is kept in the inherited job field, replacing any earlier reference;
        // finally hides progress after both success and failure.
        job = RxLifeScope().launch(
                block = {
                    MineModel.getVisitorList(pageIndex).apply {
                        view?.showVisitorList(this)
                    }
                },
                catch = {
                    view?.showError(it.msg)
                },
                onStart = {
                },
                finally = {
                    view?.hideProgress()
                }
        )
    }
}
