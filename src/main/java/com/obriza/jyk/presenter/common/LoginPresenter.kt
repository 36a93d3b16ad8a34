/*
 * Logs in with a phone number and password in a coroutine. A progress message is shown first, then
 * the view gets the model's result or the error's message.
 */
package com.obriza.jyk.presenter.common

import com.obriza.jyk.contract.common.LoginContract
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class LoginPresenter(view: LoginContract.View, model: CommonModel) : LoginContract.Presenter(view, model) {
    override fun login(phone: String, pwd: String) {
        job = RxLifeScope().launch({
            view?.showLoginSuccess(CommonModel.login(phone, pwd))
        }, {
            view?.showError(it.msg)
        }, {
            // This third lambda is the start callback, so the progress message appears before the
            // login request runs.
            view?.showProgress("登录中...")
        }, {
        })
    }
}
