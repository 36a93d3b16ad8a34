/*
 * Loads one page of personal message notices in a coroutine and passes the model's result to the
 * view, while any thrown error is turned into a message for the view.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.GetPersonalMessageNoticeListContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetPersonalMessageNoticeListPresenter(view: GetPersonalMessageNoticeListContract.View, model: MessageModel) : GetPersonalMessageNoticeListContract.Presenter(view,model){
    override fun getPersonalMessageNoticeList(pageIndex: Int) {
        setJob(RxLifeScope().launch({
            MessageModel.getPersonalMessageNoticeList(pageIndex).let {
                view?.showPersonalMessageNoticeList(it)
            }
        },{
            view?.showError(it.getMsg())
        },{

        },{
            // This block runs after success or failure, so progress is hidden either way; the
            // empty start block above shows none.
            view?.hideProgress()
        }))
    }
}
