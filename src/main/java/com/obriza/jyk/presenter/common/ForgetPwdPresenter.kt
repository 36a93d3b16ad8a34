/*
 * Submits a password reset with phone, new password and code through CommonModel. It shows a
 * progress message while the call runs, then reports success to the view or shows the error
 * message.
 */
package com.obriza.jyk.presenter.common

import com.obriza.jyk.contract.common.ForgetPwdContract
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class ForgetPwdPresenter(view: ForgetPwdContract.View, model: CommonModel) :
    ForgetPwdContract.Presenter(view, model) {

    override fun forgetPwd(phone: String, pwd: String, code: String) {
        RxLifeScope().launch({
            CommonModel.forgetPwd(phone, pwd, code)
            view?.showForgetPwdSuccess()
        }, {
            view?.showError(it.getMsg())
        }, {
            view?.showProgress("提交中...")
        }, {
            view?.hideProgress()
        })?.let { setJob(it) }
    }
}
