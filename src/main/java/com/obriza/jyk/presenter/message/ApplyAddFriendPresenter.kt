/*
 * Sends a friend request through MessageModel with the request text, target user, source and a
 * remark for that user. It then reports success or the error message to the view.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.ApplyAddFriendContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class ApplyAddFriendPresenter(view: ApplyAddFriendContract.View, model: MessageModel) :
    ApplyAddFriendContract.Presenter(view, model) {

    override fun applyAddFriend(
        applyContent: String,
        auditUserId: String,
        source: String,
        auditUserRemark: String
    ) {
        // The finally callback hides progress whether the request succeeded or failed.
        job = RxLifeScope().launch({
            MessageModel.applyAddFriend(applyContent, auditUserId, source, auditUserRemark)
            view?.showApplyAddSuccess()
        }, { view?.showError(it.getMsg()) }, {}, { view?.hideProgress() })
    }
}
