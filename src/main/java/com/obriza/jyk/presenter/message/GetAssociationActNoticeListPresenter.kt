/*
 * Loads one page of association activity notices from MessageModel in a coroutine and hands the
 * list to the view, or shows the failure message; progress is hidden after either outcome.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.GetAssociationActNoticeListContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class GetAssociationActNoticeListPresenter(view: GetAssociationActNoticeListContract.View, model: MessageModel) : GetAssociationActNoticeListContract.Presenter(view, model) {

    override fun getAssociationActNoticeList(pageIndex: Int) {
        setJob(RxLifeScope().launch(
                {
                    val list = MessageModel.getAssociationActNoticeList(pageIndex)
                    view?.showMessageNoticeList(list)
                },
                {
                    view?.showError(it.msg)
                },
                {
                },
                {
                    // Final callback, so it runs after success and after an error alike.
                    view?.hideProgress()
                }
        ))

    }
}
