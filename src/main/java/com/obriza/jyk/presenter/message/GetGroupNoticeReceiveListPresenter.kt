/*
 * Fetches the receive list of one notice, keyed by the notice id, in a coroutine and passes it to
 * the view; a thrown error reaches the view as a message via getMsg.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.GetGroupNoticeReceiveListContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetGroupNoticeReceiveListPresenter(view: GetGroupNoticeReceiveListContract.View, model: MessageModel) :
    GetGroupNoticeReceiveListContract.Presenter(view, model) {

    override fun getGroupNoticeReceiveList(noticeId: String) {
        this.setJob(RxLifeScope().launch({
            val groupNoticeReceiveInfo = MessageModel.getGroupNoticeReceiveList(noticeId)

            // Nothing is shown if getView returns null.
            getView()?.showNoticeReceiveInfo(groupNoticeReceiveInfo)
        }, {
            getView()?.showError(it.getMsg())
        }, {}, {})
        )
    }
}
