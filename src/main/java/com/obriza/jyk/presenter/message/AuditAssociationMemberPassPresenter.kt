/*
 * Approves a member's application to an association through MessageModel in a coroutine. It shows
 * a progress message at the start, then calls either showAuditPass or showError, and hides the
 * progress once the request ends.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.AuditAssociationMemberPassContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class AuditAssociationMemberPassPresenter(
    view: AuditAssociationMemberPassContract.View,
    model: MessageModel
) : AuditAssociationMemberPassContract.Presenter(view, model) {
    override fun auditAssociationMemberPass(associationId: String, userId: String) {
        setJob(
            RxLifeScope().launch({
                MessageModel.auditAssociationMemberPass(associationId, userId)
                view?.showAuditPass()
            }, {
                view?.showError(it.getMsg())
            }, {
                // Runs before the request starts, so the message stays up while the call is in
                // flight until hideProgress below closes it.
                view?.showProgress("提交中...")
            }, {
                view?.hideProgress()
            })
        )
    }
}
