/*
 * Loads the points sign detail with no arguments on a coroutine and hands it to showPointDetail,
 * or sends the failure's msg text to showError.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.GetPointSignDetailContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class GetPointSignDetailPresenter(view: GetPointSignDetailContract.View,model: MineModel): GetPointSignDetailContract.Presenter(view,model) {

    override fun getPointSignDetail() {
        // Nothing is shown at start, but hideProgress in the finally block runs whether the
        // request succeeds or throws.
        job = RxLifeScope().launch({
            MineModel.getPointSignDetail().let {
                view?.showPointDetail(it)
            }

        },{
            view?.showError(it.msg)
        },{
        },finally = {
            view?.hideProgress()
        })
    }
}
