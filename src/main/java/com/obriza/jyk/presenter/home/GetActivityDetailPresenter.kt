/*
 * Fetches an activity's detail by id through HomeModel and shows it on the view, with a loading
 * message during the request.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.GetActivityDetailContract
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class GetActivityDetailPresenter(view: GetActivityDetailContract.View, model: HomeModel) :
    GetActivityDetailContract.Presenter(view, model) {

    override fun getActDetail(actId: String) {
        // The launch lambdas run as body, error, start and finally hooks, so progress appears
        // before the request and hides after success or failure.
        job = RxLifeScope().launch({
            val actDetailResBean = HomeModel.getActivityDetail(actId)
            view?.showActivityDetail(actDetailResBean)
        }, {
            view?.showError(it.msg)
        }, {
            view?.showProgress("获取数据中...")
        }, {
            view?.hideProgress()
        })
    }
}
