/*
 * Fetches one page of association application notices from MessageModel in a coroutine and passes
 * it to the view's notice list, or shows the error message instead.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.GetAssociationApplyNoticeListContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class GetAssociationApplyNoticeListPresenter(view: GetAssociationApplyNoticeListContract.View, model: MessageModel) : GetAssociationApplyNoticeListContract.Presenter(view, model) {

    override fun getAssociationApplyNoticeList(pageIndex: Int) {
        setJob(RxLifeScope().launch(
                {
                    val list = MessageModel.getAssociationApplyNoticeList(pageIndex)
                    // The safe call skips delivery when view is null, so the loaded page is then
                    // dropped without an error.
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
