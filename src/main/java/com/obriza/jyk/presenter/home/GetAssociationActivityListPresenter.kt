/*
 * Fetches one club's activity list through HomeModel and shows it on the view, reporting any
 * failure as a message.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.GetAssociationActivityListContract
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class GetAssociationActivityListPresenter(
    view: GetAssociationActivityListContract.View,
    model: HomeModel
) : GetAssociationActivityListContract.Presenter(view, model) {
    override fun getAssociationActivityList(clubId: String, isOver: Int) {
        // isOver is passed through unchanged; the start lambda is empty, so no progress appears,
        // though hideProgress still runs when the coroutine ends.
        job = RxLifeScope().launch({
            val activityList = HomeModel.getAssociationActivityList(clubId, isOver)
            view?.showActivityList(activityList)
        }, {
            view?.showError(it.msg)
        }, {
        }, {
            view?.hideProgress()
        })

    }
}
