/*
 * Fetches all notices of one group in a coroutine and passes the list to the view, while a thrown
 * error reaches the view's showError as a message; no progress indicator is shown or hidden here.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.GetGroupNoticeListContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetGroupNoticeListPresenter(view: GetGroupNoticeListContract.View, model: MessageModel) :
    GetGroupNoticeListContract.Presenter(view, model) {

    override fun getGroupNoticeList(groupId: String) {
        this.setJob(RxLifeScope().launch({
            val groupNoticeList = MessageModel.getGroupNoticeList(groupId)

            getView()?.showGroupNoticeList(groupNoticeList)
        }, {
            getView()?.showError(it.getMsg())
        }, {}, {})
        )
    }
}
