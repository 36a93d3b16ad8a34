/*
 * Deletes one activity by its id in a coroutine, showing a progress message while it runs and
 * reporting success or the failure's message to the view.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.ImmediateDeleteMyActivityContract
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class ImmediateDeleteMyActivityPresenter(
    view: ImmediateDeleteMyActivityContract.View,
    model: HomeModel
) :
    ImmediateDeleteMyActivityContract.Presenter(view, model) {

    override fun immediateDeleteMyActivity(dynamicActivityId: String) {
        setJob(
            RxLifeScope().launch({
                // Success is reported only if this call returns without throwing; a thrown error
                // skips the next line and goes to the error block instead.
                HomeModel.immediateDeleteMyActivity(dynamicActivityId)
                view?.showDeleteActivitySuccess()
            }, {
                view?.showError(it.getMsg())
            }, {
                view?.showProgress("删除中...")
            }, {
                view?.hideProgress()
            })
        )
    }
}
