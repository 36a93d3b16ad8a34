/*
 * Pairs a view callback with an abstract presenter built on MineModel. Neither deleteAccount nor
 * showDeleteAccount takes any argument, so no account id passes through here.
 */
package com.obriza.jyk.contract.mine

import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface DeleteAccountContract {
    interface View: BaseView{
        fun showDeleteAccount()
    }
    abstract class Presenter(view: View, model: MineModel) : BasePresenter<View, MineModel>(view, model) {
        abstract fun deleteAccount()
    }
}
