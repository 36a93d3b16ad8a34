/*
 * Removes a friend by user id through MessageModel in a coroutine. A progress message shows while
 * it runs, followed by showDeleteFriendSuccess or showError.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.DeleteFriendContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class DeleteFriendPresenter(
    view: DeleteFriendContract.View,
    model: MessageModel
) : DeleteFriendContract.Presenter(view, model) {
    override fun deleteFriend(deleteUserId: String) {
        setJob(
            RxLifeScope().launch({
                MessageModel.deleteFriend(deleteUserId)
                view?.showDeleteFriendSuccess()
            }, {
                view?.showError(it.getMsg())
            }, {
                view?.showProgress("删除好友中...")
            }, {
                // Runs after success and failure alike, closing the progress message opened at the
                // start.
                view?.hideProgress()
            })
        )
    }
}
