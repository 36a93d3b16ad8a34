/*
 * Fetches one page of a user's dynamic list through MineModel in a coroutine and forwards the list
 * or the error message to the view.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.PersonalDynamicContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class PersonalDynamicPresenter(view: PersonalDynamicContract.View, model: MineModel)
    : PersonalDynamicContract.Presenter(view, model) {

    override fun getPersonalDynamicList(userId: String, pageNum: Int) {
        job = RxLifeScope().launch(
                block = {
                    MineModel.personalDynamic(userId, pageNum).apply {
                        view?.showDynamicList(this)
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
