/*
 * Pairs a view with an argument-free success callback and an abstract presenter built on
 * MineModel. The presenter's edit call takes every change in one EditUserInfo.
 */
package com.obriza.jyk.contract.mine

import com.obriza.jyk.data.mine.EditUserInfo
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface EditPersonInfoContract {
    interface View: BaseView{
        fun showEditPersonSuccess()
    }
    abstract class Presenter(view: View, model: MineModel) : BasePresenter<View, MineModel>(view, model) {
        abstract fun editPersonInfo(editUserInfo: EditUserInfo)
    }
}
