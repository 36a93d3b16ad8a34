/*
 * Signs in with a phone number and verification code through a CommonModel-backed presenter. On
 * success the view receives the resulting UserInfo via showLoginByCodeSuccess.
 */
package com.obriza.jyk.contract.common

import com.obriza.jyk.data.UserInfo
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface LoginByCodeContract {

    interface View : BaseView {
        fun showLoginByCodeSuccess(userInfo: UserInfo)
    }

    abstract class Presenter(view: View, model: CommonModel) :
        BasePresenter<View, CommonModel>(view, model) {

        abstract fun loginByCode(phone: String, code: String)
    }

}
