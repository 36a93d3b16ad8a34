/*
 * Fetches one chat partner's activity list in a coroutine and passes it to the view; the launched
 * job goes to setJob.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.message.GetChatActListContract
import com.obriza.jyk.model.MessageModel
import com.rxlife.coroutine.RxLifeScope

class GetChatActListPresenter(view: GetChatActListContract.View, model: MessageModel) : GetChatActListContract.Presenter(view, model) {
    override fun getChatActList(chatPersonId: String) {
        setJob(
            RxLifeScope().launch({
                val data = MessageModel.getChatActList(chatPersonId)
                // If the view is null when the fetch returns, the data is discarded.
                view?.showChatActList(data)
            }, {
            }, {
            }, {
            })
        )
    }


}
