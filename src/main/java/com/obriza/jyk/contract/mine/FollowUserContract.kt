/*
 * Pairs a view with an argument-free success callback and an abstract presenter built on
 * MineModel, whose follow call takes only the followed user's id.
 */
package com.obriza.jyk.contract.mine

import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

class FollowUserContract {
    interface View: BaseView {
        fun showFollowSuccess()
    }
    abstract class Presenter(view: View, model: MineModel) : BasePresenter<View, MineModel>(view, model) {
        abstract fun followUser(followedId: String)
    }
}
