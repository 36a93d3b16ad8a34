/*
 * Shares an activity with selected people through HomeModel and reports success to the view.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.ShareActContract
import com.obriza.jyk.model.HomeModel
import com.rxlife.coroutine.RxLifeScope

class ShareActPresenter(view: ShareActContract.View, model: HomeModel) :
    ShareActContract.Presenter(view, model) {

    override fun shareAct(dynamicActivityId: String, sharePersonIds: List<String>) {
        // The three empty lambdas fill the error, start and finish callbacks, so a failure shows
        // nothing to the user.
        job = RxLifeScope().launch({
            HomeModel.shareAct(dynamicActivityId, sharePersonIds)
            view?.showShareActSuccess()
        }, {}, {}, {})
    }
}
