/*
 * Declares the view and presenter pair for signing in; unlike its sibling contracts, the outer
 * type is a class, not an interface.
 */
package com.obriza.jyk.contract.mine

import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

class ToSignInContract {

    interface View : BaseView {
        fun showSingInSuccess()
    }

    abstract class Presenter(view: View, model: MineModel) : BasePresenter<View, MineModel>(view, model) {
        abstract fun toSignIn()
    }
}
