/*
 * Fetches an activity's members from HomeModel in a coroutine and hands the list to the view, if a
 * view is still attached.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.ActivityMemberListContract
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class ActivityMemberListPresenter(view: ActivityMemberListContract.View, model: HomeModel) :
    ActivityMemberListContract.Presenter(view, model) {
    override fun getActivityMemberList(actId: String) {
        // The lambdas run as body, error, start and finally; the start block is empty, yet finally
        // still hides progress.
        setJob(RxLifeScope().launch({
            val list = HomeModel.getActivityMemberList(actId)
            view?.showMemberList(list)
        }, {
            view?.showError(it.msg)
        }, {}, {
            view?.hideProgress()
        }))
    }

}
