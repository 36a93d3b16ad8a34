/*
 * Fetches one page of the newer home recommendation list, filtered by yearTier and subject, and
 * shows it through showNewRecommendList.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.GetHomeRecommendListNewContract
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetHomeRecommendListNewPresenter(view: GetHomeRecommendListNewContract.View, model: CommonModel) : GetHomeRecommendListNewContract.Presenter(view, model){
    override fun getHomeRecommendListNew(pageSize: Int, pageNum: Int, yearTier: String, subject: String) {
        setJob(
            RxLifeScope().launch({
               val data = HomeModel.getHomeRecommendListNew(pageSize,pageNum,yearTier,subject)
               view?.showNewRecommendList(data)
            }, {
                // A failed request reaches the view only as a message string.
                view?.showError(it.getMsg())
            }, {
            }, {
                // This runs as the finally step, after either the success or the error path, so
                // progress is always hidden.
                view?.hideProgress()
            })
        )
    }
}
