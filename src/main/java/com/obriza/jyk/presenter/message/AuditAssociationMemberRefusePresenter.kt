/*
 * Rejects a member's application to an association through MessageModel in a coroutine. It calls
 * showAuditRefuse on success or showError on failure, then hideProgress when the request ends.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.AuditAssociationMemberRefuseContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class AuditAssociationMemberRefusePresenter(
    view: AuditAssociationMemberRefuseContract.View,
    model: MessageModel
) : AuditAssociationMemberRefuseContract.Presenter(view, model) {
    override fun auditAssociationMemberRefuse(associationId: String, userId: String) {
        setJob(
            RxLifeScope().launch({
                MessageModel.auditAssociationMemberRefuse(associationId, userId)
                view?.showAuditRefuse()
            }, {
                // Once the model call throws, showAuditRefuse above is skipped and the text from
                // getMsg is passed to the view instead.
                view?.showError(it.getMsg())
            }, {
            }, {
                view?.hideProgress()
            })
        )
    }
}
