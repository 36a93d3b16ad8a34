/*
 * Pairs a view with an argument-free success callback and an abstract presenter built on
 * MineModel. Its authorization call takes a name and an image URL string.
 */
package com.obriza.jyk.contract.mine

import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

class AssociationAuthorizationContract {
    interface View: BaseView{
        fun showAuthorizationSuccess()
    }
    abstract class Presenter(view: View, model: MineModel): BasePresenter<View, MineModel>(view, model) {
        abstract fun associationAuth(name: String, imageUrl: String)
    }
}
