/*
 * Removes the listed users as group admins via MessageModel in a coroutine, reports success or the
 * failure message to the view, and hides progress either way.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.DeleteGroupAdminContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class DeleteGroupAdminPresenter(view: DeleteGroupAdminContract.View, model: MessageModel) : DeleteGroupAdminContract.Presenter(view, model) {

    override fun deleteGroupAdmin(groupId: String, userIdList: List<String>) {
        setJob(RxLifeScope().launch(
                {
                    MessageModel.deleteGroupAdmin(groupId, userIdList)
                    // Reached only when the delete call returns without throwing; an exception
                    // skips this and goes to showError.
                    view?.showDeleteGroupAdminSuccess()
                },
                {
                    view?.showError(it.msg)
                },
                {
                },
                {
                    view?.hideProgress()
                }
        ))

    }
}
