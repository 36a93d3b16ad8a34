/*
 * Registers an account: one coroutine calls CommonModel.register with phone, password and code,
 * then reports success or the error message to the view, with progress shown around the call.
 */
package com.obriza.jyk.presenter.common

import com.obriza.jyk.contract.common.RegisterContract
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class RegisterPresenter(view: RegisterContract.View,model: CommonModel) :
    RegisterContract.Presenter(view,model) {

    override fun register(phone: String, pwd: String, code: String) {
        setJob(
            RxLifeScope().launch(
                {
                    CommonModel.register(phone,pwd,code)
                    // Reached only when register returns without throwing; any exception skips
                    // this and goes to the error callback instead.
                    view?.showRegisterSuccess()
                },{
                    view?.showError(it.getMsg())
                },{
                    view?.showProgress("注册中...")
                },{
                    view?.hideProgress()
                }
            )
        )
    }

}
