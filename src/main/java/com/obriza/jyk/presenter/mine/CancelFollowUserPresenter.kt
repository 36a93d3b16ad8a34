/*
 * Unfollows a user by id on a coroutine. The view shows progress while the request is pending and
 * the error text on failure. The success callback runs only if the model call completes without
 * throwing.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.CancelFollowUserContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class CancelFollowUserPresenter(view: CancelFollowUserContract.View, model: MineModel) :
        CancelFollowUserContract.Presenter(view, model) {
    override fun cancelFollowUser(followedId: String) {
        setJob(RxLifeScope().launch({
            MineModel.cancelFollowUser(followedId)
            view?.showCancelFollowSuccess()
        }, { view?.showError(it.getMsg()) }, { view?.showProgress("取消关注中...") }, { view?.hideProgress() }))
    }
}
