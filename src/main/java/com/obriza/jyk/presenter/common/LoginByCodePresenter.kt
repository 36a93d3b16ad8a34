/*
 * Logs in with a phone number and a verification code in a coroutine. The model's result goes to
 * showLoginByCodeSuccess, and a failure's message goes to showError.
 */
package com.obriza.jyk.presenter.common

import com.obriza.jyk.contract.common.LoginByCodeContract
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class LoginByCodePresenter(view: LoginByCodeContract.View, model: CommonModel) : LoginByCodeContract.Presenter(view, model) {
    override fun loginByCode(phone: String, code: String) {
        job = RxLifeScope().launch({
            view?.showLoginByCodeSuccess(CommonModel.loginByCode(phone, code))
        }, {
            view?.showError(it.msg)
        }, {
        }, {
            // Only the finish callback touches progress. It hides progress after either outcome,
            // and this presenter never shows it.
            view?.hideProgress()
        })
    }
}
