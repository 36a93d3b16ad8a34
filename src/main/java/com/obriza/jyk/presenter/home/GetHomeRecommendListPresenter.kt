/*
 * Fetches one page of home recommendations for a yearTier and subject in a coroutine and passes it
 * to showRecommendList.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.GetHomeRecommendListContract
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetHomeRecommendListPresenter(view: GetHomeRecommendListContract.View, model: CommonModel) : GetHomeRecommendListContract.Presenter(view, model){
    override fun getHomeRecommendList(pageSize: Int, pageNum: Int, yearTier: String, subject: String) {
        setJob(
            RxLifeScope().launch({
               val data = HomeModel.getHomeRecommendList(pageSize,pageNum,yearTier,subject)
               view?.showRecommendList(data)
            }, {
                // On failure the view gets only the message from getMsg, not the list.
                view?.showError(it.getMsg())
            }, {
            }, {
                // Being the finally step, this hides progress whether the request succeeded or
                // threw.
                view?.hideProgress()
            })
        )
    }
}
