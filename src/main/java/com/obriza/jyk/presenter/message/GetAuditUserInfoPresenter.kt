/*
 * Loads audit details for one applicant in a coroutine, registers that job with setJob, and passes
 * the result or a getMsg error text to the view.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.GetAuditUserInfoContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetAuditUserInfoPresenter(view: GetAuditUserInfoContract.View, model: MessageModel) :
    GetAuditUserInfoContract.Presenter(view, model) {
    override fun getAuditUserInfo(applyUserId: String) {
        setJob(
            RxLifeScope().launch({
                val auditUserInfo = MessageModel.getAuditUserInfo(applyUserId)
                view?.showAuditUserInfo(auditUserInfo)
            }, {
                view?.showError(it.getMsg())
            }, {

            }, {
                // Runs after both success and failure, so the progress indicator is hidden either
                // way.
                view?.hideProgress()
            })

        )
    }
}
