/*
 * Resets a password from a phone, new password and verification code through a CommonModel-backed
 * presenter. Success is reported by the argument-less showForgetPwdSuccess.
 */
package com.obriza.jyk.contract.common

import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface ForgetPwdContract {

    interface View : BaseView {
        fun showForgetPwdSuccess()
    }

    abstract class Presenter(view: View, model: CommonModel) :
        BasePresenter<View, CommonModel>(view, model) {

        abstract fun forgetPwd(phone: String, pwd: String, code: String)
    }

}
