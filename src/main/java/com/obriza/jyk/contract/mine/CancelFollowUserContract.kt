/*
 * Pairs a view with an argument-free success callback and an abstract presenter built on
 * MineModel, whose cancel call is keyed only by the followed user's id.
 */
package com.obriza.jyk.contract.mine

import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface CancelFollowUserContract {
    interface View: BaseView {
        fun showCancelFollowSuccess()
    }
    abstract class Presenter(view: View, model: MineModel) : BasePresenter<View, MineModel>(view, model) {
        abstract fun cancelFollowUser(followedId: String)
    }
}
