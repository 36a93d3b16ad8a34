/*
 * Fetches the association list in a coroutine launched on a new RxLifeScope, whose job is handed
 * to setJob; the list or the error message then goes to the view.
 */
package com.obriza.jyk.presenter.common

import com.obriza.jyk.contract.common.GetAssociationListContract
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetAssociationListPresenter(view: GetAssociationListContract.View, model: CommonModel) :
    GetAssociationListContract.Presenter(view, model) {

    override fun getAssociationList() {
        setJob(RxLifeScope().launch({
            val list = CommonModel.getAssociationList()
            view?.showAssociationList(list)
        }, {
            view?.showError(it.getMsg())
        }, {}, {}))
    }
}
