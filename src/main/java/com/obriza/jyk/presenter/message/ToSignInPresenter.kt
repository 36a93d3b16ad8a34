/*
 * Runs the sign-in request on a coroutine and tells the view only when it succeeds; the error,
 * start and finish handlers are empty, so the view gets no other feedback.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.mine.ToSignInContract
import com.obriza.jyk.model.MineModel
import com.rxlife.coroutine.RxLifeScope

class ToSignInPresenter(view: ToSignInContract.View, model: MineModel) : ToSignInContract.Presenter(view, model) {
    override fun toSignIn() {
        setJob(RxLifeScope().launch({
            MineModel.toSignIn()
            view?.showSingInSuccess()
        }, {}, {}, {}))
    }
}
