/*
 * Signs in with a phone number and password through a presenter on CommonModel. On success the
 * view receives the UserInfo that the login produced, through showLoginSuccess.
 */
package com.obriza.jyk.contract.common

import com.obriza.jyk.data.UserInfo
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface LoginContract {

    interface View : BaseView {
        fun showLoginSuccess(userInfo: UserInfo)
    }

    abstract class Presenter(view: View, model: CommonModel) :
        BasePresenter<View, CommonModel>(view, model) {
        abstract fun login(phone: String, pwd: String)
    }

}
