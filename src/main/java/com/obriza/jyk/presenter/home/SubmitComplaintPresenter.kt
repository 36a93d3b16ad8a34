/*
 * Submits a complaint about an activity through HomeModel inside a coroutine. While it runs, the
 * view shows a progress message; afterwards it reports success or the error message.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.SubmitComplaintContract
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class SubmitComplaintPresenter(view: SubmitComplaintContract.View, model: HomeModel) :
    SubmitComplaintContract.Presenter(view, model) {

    override fun submitComplaint(dynamicActivityId: String, reason: String, content: String) {
        // The launched job is kept in the inherited job field, replacing any earlier reference.
        job = RxLifeScope().launch({
            HomeModel.submitComplaint(dynamicActivityId, reason, content)
            view?.showSubmitComplaintSuccess()
        }, { view?.showError(it.getMsg()) }, { view?.showProgress("提交中...") }, { view?.hideProgress() })
    }
}
