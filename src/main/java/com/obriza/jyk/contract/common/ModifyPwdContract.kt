/*
 * Unlike the other contracts, this presenter is built on MineModel, not CommonModel. It changes
 * the password from an old and a new value and reports through showModifyPwdSuccess.
 */
package com.obriza.jyk.contract.common

import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

class ModifyPwdContract {

    interface View : BaseView {
        fun showModifyPwdSuccess()
    }

    abstract class Presenter(view: View, model: MineModel) :
        BasePresenter<View, MineModel>(view, model) {

        abstract fun modifyPwd(oldPwd: String, newPwd: String)
    }

}
