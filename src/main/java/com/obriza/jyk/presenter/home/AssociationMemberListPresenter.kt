/*
 * Fetches an association's members through HomeModel in a coroutine and shows them on the view, or
 * shows the failure's message instead.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.AssociationMemberListContract
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class AssociationMemberListPresenter(view: AssociationMemberListContract.View, model: HomeModel) :
    AssociationMemberListContract.Presenter(view, model) {

    override fun getAssociationMemberList(associationId: String) {
        setJob(RxLifeScope().launch({
            val list = HomeModel.getAssociationMemberList(associationId)
            view?.showMemberList(list)
        }, {
            view?.showError(it.msg)
        }, {}, {
            // Runs after success or failure alike, so a progress indicator is cleared after either
            // outcome.
            view?.hideProgress()
        }))
    }

}
