/*
 * Fetches person or association info for an activity through HomeModel and passes the result, or
 * an error message, to the view.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.GetActPersonAssociationInfoContract
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class GetActPersonAssociationInfoPresenter(
    view: GetActPersonAssociationInfoContract.View,
    model: HomeModel
) :
    GetActPersonAssociationInfoContract.Presenter(view, model) {

    override fun getActPersonAssociationInfo(type: Int, actId: String) {
        // The coroutine is kept in the inherited job field; its start lambda is empty, so no
        // progress is shown, yet hideProgress still runs once it ends.
        job = RxLifeScope().launch({
            val actPersonAssociationInfoBean =
                HomeModel.getActPersonAssociationInfo(type, actId)
            view?.showPersonOrAssociationInfo(actPersonAssociationInfoBean)

        }, {
            view?.showError(it.msg)
        }, {

        }, {
            view?.hideProgress()
        })
    }
}
