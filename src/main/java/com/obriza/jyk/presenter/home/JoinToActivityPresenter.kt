/*
 * Sends a join request for the given activity id through HomeModel inside a coroutine, then
 * reports success or the error message to the view.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.JoinToActivityContract
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class JoinToActivityPresenter (view: JoinToActivityContract.View, model: HomeModel) :
    JoinToActivityContract.Presenter(view, model) {

    override fun joinToActivity(actId:String) {
        setJob(RxLifeScope().launch({
            HomeModel.joinToActivity(actId)
            view?.showJoinActivitySuccess()
        },{
            view?.showError(it.getMsg())
        },{
            // This start block runs before the request, and the last block hides the progress
            // whether the call succeeded or failed.
            view?.showProgress("提交中...")
        },{
            view?.hideProgress()
        }))
    }

}
