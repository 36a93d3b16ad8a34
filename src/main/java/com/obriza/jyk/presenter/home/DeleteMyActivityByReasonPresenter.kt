/*
 * Sends a delete for an activity plus a reason through HomeModel in a lifecycle-bound coroutine,
 * and reports progress, success or error to the view.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.DeleteMyActivityByReasonContract
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class DeleteMyActivityByReasonPresenter(
    view: DeleteMyActivityByReasonContract.View,
    model: HomeModel
) : DeleteMyActivityByReasonContract.Presenter(view, model) {

    override fun deleteMyActivityByReason(dynamicActivityId: String, reason: String) {
        setJob(RxLifeScope().launch({
            HomeModel.deleteMyActivityByReason(dynamicActivityId, reason)
            // Reached only if the delete returns without throwing; any exception skips this line
            // and goes to showError instead.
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
