/*
 * Sends a request to join a club, given clubId and clubLeaderId, and reports the outcome to the
 * view.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.JoinAssociationContract
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class JoinAssociationPresenter(
    view: JoinAssociationContract.View,
    model: HomeModel
) :
    JoinAssociationContract.Presenter(view, model) {
    override fun joinAssociation(clubId: String, clubLeaderId: String) {
        setJob(
            RxLifeScope().launch({
                HomeModel.joinAssociation(clubId, clubLeaderId)
                view?.showJoinAssociationSuccess()
            }, {
                view?.showError(it.getMsg())
            }, {
                view?.showProgress("申请中...")
            }, {
                view?.hideProgress()
            })
        )
    }
}
