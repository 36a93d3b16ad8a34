/*
 * Requests one page of interaction notices and shows the list; a failure reaches the view as the
 * exception's msg text.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.GetInteractNoticeListContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

/**
 * @desc 获取业务交互的消息通知列表
 */
class GetInteractNoticeListPresenter(view: GetInteractNoticeListContract.View, model: MessageModel) : GetInteractNoticeListContract.Presenter(view, model) {
    override fun getInteractNoticeList(pageIndex: Int) {
        job = RxLifeScope().launch(
            {
                // pageIndex is passed to the model unchanged, so the caller chooses which page to
                // load.
                val list = MessageModel.getInteractNoticeList(pageIndex)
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
        )

    }
}
