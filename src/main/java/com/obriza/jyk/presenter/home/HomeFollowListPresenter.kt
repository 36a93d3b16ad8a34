/*
 * Requests one page of the home follow list, filtered by yearTier and subject, then shows the list
 * or the failure's message on the view; the coroutine job is passed to setJob.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.HomeFollowListContract
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class HomeFollowListPresenter(view: HomeFollowListContract.View, model: CommonModel) :
    HomeFollowListContract.Presenter(view, model) {

    override fun getHomeFollowList(
        pageSize: Int,
        pageNum: Int,
        yearTier: String,
        subject: String
    ) {
        setJob(
            RxLifeScope().launch({
                val list = HomeModel.getHomeFollowList(pageSize, pageNum, yearTier, subject)
                // Because view is nullable, the loaded list is dropped without error if view is
                // null when the request finishes.
                view?.showFollowList(list)
            }, {
                view?.showError(it.getMsg())
            }, {

            }, {
                view?.hideProgress()
            })
        )
    }
}
