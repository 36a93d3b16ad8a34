/*
 * Loads one page of a user's collected items from MineModel on a coroutine, showing them in the
 * view or reporting the failure's message.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.PersonalCollectContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class PersonalCollectPresenter(
        view: PersonalCollectContract.View, model: MineModel)
    : PersonalCollectContract.Presenter(view, model) {

    override fun getPersonalCollectList(userId: String, pageNum: Int) {
        // onStart does nothing here, so this call shows no progress, yet finally calls
        // hideProgress on every outcome.
        job = RxLifeScope().launch(
                block = {
                    MineModel.personalCollect(userId, pageNum).apply {
                        view?.showCollectList(this)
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
