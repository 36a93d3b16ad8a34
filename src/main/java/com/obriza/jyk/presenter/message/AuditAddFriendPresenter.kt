/*
 * Sends the user's decision on a friend request through MessageModel inside a coroutine and
 * reports the outcome to the view. A failure goes to showError, and hideProgress runs at the end
 * in either case.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.AuditAddFriendContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class AuditAddFriendPresenter(
    view: AuditAddFriendContract.View,
    model: MessageModel
) : AuditAddFriendContract.Presenter(view, model) {
    override fun auditAddFriend(applyUserId: String, agree: Boolean) {
        setJob(
            RxLifeScope().launch({
                MessageModel.auditAddFriend(applyUserId, agree)
                // Reached only when auditAddFriend returns without throwing, so the view is never
                // told of success after a failed request.
                view?.showAuditAddFriendSuccess()
            }, {
                view?.showError(it.getMsg())
            }, {
            }, {
                view?.hideProgress()
            })
        )
    }
}
