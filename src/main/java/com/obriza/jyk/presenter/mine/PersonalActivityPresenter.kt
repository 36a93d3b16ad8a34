/*
 * Requests one page of a user's activity from MineModel in a coroutine and passes the returned
 * list to the view, or the error message if the call throws.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.PersonalActivityContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class PersonalActivityPresenter(view: PersonalActivityContract.View, model: MineModel)
    : PersonalActivityContract.Presenter(view, model) {

    override fun personalActivity(userId: String, pageNum: Int) {
        job = RxLifeScope().launch(
                block = {
                    MineModel.personalActivity(userId, pageNum).apply {
                        // The safe call skips showing the list when view is null; finally still
                        // runs afterwards and hides progress.
                        view?.showPersonalActList(this)
                    }
                },
                catch = {
                    view?.showError(it.msg)
                },
                onStart = {
                },
                finally = {
                    view?.hideProgress()
                }
        )
    }
}
