/*
 * Fetches app update info from MineModel in a coroutine and passes it to the view.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.GetAppUpdateInfoContract
import com.obriza.jyk.model.MineModel
import com.rxlife.coroutine.RxLifeScope

class GetAppUpdateInfoPresenter(view: GetAppUpdateInfoContract.View, model: MineModel) :
    GetAppUpdateInfoContract.Presenter(view, model) {

    override fun getAppUpdateInfo() {
        // Only the first lambda has a body; the other three handlers are empty, so a failure never
        // reaches the view.
        setJob(
            RxLifeScope().launch({
                val value = MineModel.getAppUpdateInfo()
                view?.showAppUpdateInfo(value)
            },{

            },{

            },{

            })
        )
    }
}
