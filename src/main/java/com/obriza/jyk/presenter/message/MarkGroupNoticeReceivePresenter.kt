/*
 * Marks a group notice as received for the given notice and group, and confirms success to the
 * view only after the model call returns without throwing.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.MarkGroupNoticeReceiveContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class MarkGroupNoticeReceivePresenter(view: MarkGroupNoticeReceiveContract.View, model: MessageModel):MarkGroupNoticeReceiveContract.Presenter(view,model){
    override fun markGroupNoticeReceive(noticeId: String, groupId: String) {
        setJob(RxLifeScope().launch({
            MessageModel.markGroupNoticeReceive(noticeId,groupId)
            view?.showMarkNoticeReceivedSuccess()
        },{
            view?.showError(it.getMsg())
        },{
            // The start block shows a submitting message before the request, and the final block
            // hides it again after success or error.
            view?.showProgress("提交中...")
        },{
            view?.hideProgress()
        }))
    }
}
