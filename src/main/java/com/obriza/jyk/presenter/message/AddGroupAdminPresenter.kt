/*
 * Adds the listed users as admins of a group through MessageModel inside a coroutine, then reports
 * success or the failure message to the view.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.AddGroupAdminContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class AddGroupAdminPresenter(view: AddGroupAdminContract.View, model: MessageModel) :
    AddGroupAdminContract.Presenter(view, model) {

    override fun addGroupAdmin(groupId: String, userIdList: List<String>) {
        // The start callback is empty, so no progress is shown here, while hideProgress still runs
        // when the call ends.
        job = RxLifeScope().launch({
            MessageModel.addGroupAdmin(groupId, userIdList)
            view?.showAddGroupAdminSuccess()
        }, { view?.showError(it.getMsg()) }, {}, { view?.hideProgress() })
    }
}
