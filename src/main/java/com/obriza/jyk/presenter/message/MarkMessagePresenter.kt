/*
 * Sends a mark request for a notice type name and a timestamp, then tells the view it succeeded or
 * shows the error message.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.MarkMessageContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class MarkMessagePresenter(view: MarkMessageContract.View, model: MessageModel):MarkMessageContract.Presenter(view,model){
    override fun markMessage(noticeTypeName: String, timestamp: String) {
        setJob(RxLifeScope().launch({
            MessageModel.markMessage(noticeTypeName,timestamp)
            // This runs only if markMessage returns without throwing; the start and final blocks
            // below are empty, so no progress indicator is shown.
            view?.showMarkMessageSuccess()
        },{
            view?.showError(it.getMsg())
        },{

        },{

        }))
    }

}
