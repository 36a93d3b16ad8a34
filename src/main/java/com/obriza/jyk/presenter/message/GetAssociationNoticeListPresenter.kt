/*
 * Requests one page of association notices from MessageModel in a coroutine, shows the returned
 * list or the error's message in the view, and hides the progress indicator last.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.GetAssociationNoticeListContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class GetAssociationNoticeListPresenter(view: GetAssociationNoticeListContract.View, model: MessageModel) : GetAssociationNoticeListContract.Presenter(view, model) {

    override fun getAssociationNoticeList(pageIndex: Int) {
        setJob(RxLifeScope().launch(
                {
                    // pageIndex is passed through unchanged; this presenter keeps no paging state
                    // of its own.
                    val list = MessageModel.getAssociationNoticeList(pageIndex)
                    view?.showMessageNoticeList(list)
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
