/*
 * Declares getAuthCode, which takes a type code and a phone number. The view adds nothing to
 * BaseView, so this contract defines no success callback.
 */
package com.obriza.jyk.contract

import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetSmsCodeContract {

    interface View : BaseView {
    }

    abstract class Presenter(view: View, model: CommonModel) :
        BasePresenter<View, CommonModel>(view, model) {

        abstract fun getAuthCode(type:Int, phone: String)
    }

}
