/*
 * Marks a dynamic item as not interesting through HomeModel inside a coroutine. The request is
 * wrapped in a progress indicator, and the view gets either success or the error message.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.MarkNotInterestContract
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class MarkNotInterestPresenter (view: MarkNotInterestContract.View, model: HomeModel) :
    MarkNotInterestContract.Presenter(view, model) {

    override fun markNotInterest(dynamicActivityId:String) {
        setJob(RxLifeScope().launch({
            HomeModel.markNotInterest(dynamicActivityId)
            view?.showMarkNotInterestSuccess()
        },{
            view?.showError(it.getMsg())
        },{
            view?.showProgress("提交中...")
        },{
            // This finally block hides the progress after either outcome.
            view?.hideProgress()
        }))
    }
}
