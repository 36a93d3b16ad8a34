/*
 * Fetches one page of the user's points list on a coroutine and passes it to showPointsList, or
 * sends the failure's msg text to showError.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.GetPointListContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class GetPointListPresenter(view: GetPointListContract.View,model: MineModel): GetPointListContract.Presenter(view,model) {

    override fun getPointList(pageIndex: Int) {
        // The launched job is stored in the inherited job field, and hideProgress runs in finally
        // even though nothing shows progress first.
        job = RxLifeScope().launch({
            MineModel.getPointList(pageIndex).let {
                view?.showPointsList(it)
            }

        },{
            view?.showError(it.msg)
        },{
        },finally = {
            view?.hideProgress()
        })
    }
}
