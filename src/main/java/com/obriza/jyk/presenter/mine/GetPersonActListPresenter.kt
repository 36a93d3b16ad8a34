/*
 * Fetches one page of the user's activity list on a coroutine and passes the result to
 * showPersonalActList, or sends the failure's msg text to showError.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.GetPersonActListContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class GetPersonActListPresenter(view: GetPersonActListContract.View,model: MineModel): GetPersonActListContract.Presenter(view,model) {

    override fun getPersonActList(pageIndex: Int) {
        // The start block is empty, so no progress is shown here, but the finally block still
        // calls hideProgress after success or failure.
        job = RxLifeScope().launch({
            MineModel.getPersonActList(pageIndex).let {
                view?.showPersonalActList(it)
            }

        },{
            view?.showError(it.msg)
        },{
        },finally = {
            view?.hideProgress()
        })
    }
}
