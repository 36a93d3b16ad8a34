/*
 * Submits an association authorization with a name and image URL on a coroutine. The view shows a
 * progress message while the request runs and the error text if it fails. It hears of success only
 * after the model call returns.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.AssociationAuthorizationContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class AssociationAuthorizationPresenter(view: AssociationAuthorizationContract.View, model: MineModel) :
        AssociationAuthorizationContract.Presenter(view, model) {

    override fun associationAuth(name: String, imageUrl: String) {
        setJob(RxLifeScope().launch({
            MineModel.associationAuth(name, imageUrl)
            view?.showAuthorizationSuccess()
        }, { view?.showError(it.getMsg()) }, { view?.showProgress("提交中...") }, { view?.hideProgress() }))
    }
}
