/*
 * Fetches a group's member list in a coroutine and hands it to the view, or the error's message if
 * the fetch throws; the progress indicator is hidden once the call ends either way.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.GetGroupMemberListContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetGroupMemberListPresenter(view: GetGroupMemberListContract.View, model: MessageModel) :
    GetGroupMemberListContract.Presenter(view, model) {

    override fun getGroupMemberList(groupId: String, limitCount: Int) {
        this.setJob(RxLifeScope().launch({
            val groupMemberList = MessageModel.getGroupMemberList(groupId, limitCount)
            // When getView returns null, the result or error is dropped without notice.
            getView()?.showGroupMemberList(groupMemberList)
        }, {
            getView()?.showError(it.getMsg())
        }, {},
            { getView()?.hideProgress() })
        )
    }
}
