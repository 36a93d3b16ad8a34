/*
 * Asks HomeModel whether an activity can be deleted right away and reports the outcome to the view
 * through success or error callbacks.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.CanImmediatelyDeleteActivityContract
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class CanImmediatelyDeleteActivityPresenter(
    view: CanImmediatelyDeleteActivityContract.View,
    model: HomeModel
) :
    CanImmediatelyDeleteActivityContract.Presenter(view, model) {
    override fun canImmediatelyDeleteActivity(dynamicActivityId: String) {
        setJob(RxLifeScope().launch({
            HomeModel.canImmediatelyDeleteActivity(dynamicActivityId)
            // The model call's return value is unused; this line is reached only when that call
            // did not throw.
            view?.showCanDeleteActivity()
        }, {
            view?.showError(it.msg)
        }, {}, {}))
    }

}
