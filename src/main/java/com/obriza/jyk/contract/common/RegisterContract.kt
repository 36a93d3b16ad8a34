/*
 * Creates an account from a phone number, password and verification code through a
 * CommonModel-backed presenter. Completion is signalled by showRegisterSuccess, which carries no
 * data.
 */
package com.obriza.jyk.contract.common

import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface RegisterContract {

    interface View : BaseView {
        fun showRegisterSuccess()
    }

    abstract class Presenter(view: View, model: CommonModel) :
        BasePresenter<View, CommonModel>(view, model) {

        abstract fun register(phone: String, pwd: String, code: String)
    }

}
