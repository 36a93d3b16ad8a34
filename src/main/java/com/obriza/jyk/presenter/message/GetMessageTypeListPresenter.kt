/*
 * Fetches the list of message types and hands it to the view's notice list, sending the error text
 * to the view on failure.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.GetMessageTypeListContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

/**
 * 获取消息类型Presenter
 */
class GetMessageTypeListPresenter(view:GetMessageTypeListContract.View,model:MessageModel):GetMessageTypeListContract.Presenter(view,model){
    override fun getMessageTypeList() {
        // The start and finish handlers are empty, so this request shows no progress indicator and
        // hides none.
        job = RxLifeScope().launch(
                {
                    val data = MessageModel.getMessageTypeList()
                    view?.showMessageNoticeList(data)
                },
                {
                    view?.showError(it.getMsg())
                },
                {
                },
                {
                }
        )
    }
}
