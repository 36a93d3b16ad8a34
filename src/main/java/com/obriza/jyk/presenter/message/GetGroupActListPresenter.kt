/*
 * Fetches the activity list for one group inside a coroutine, registers that job with setJob and
 * passes the list directly to the view.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.GetGroupActListContract
import com.obriza.jyk.model.MessageModel
import com.rxlife.coroutine.RxLifeScope

class GetGroupActListPresenter(view: GetGroupActListContract.View, model: MessageModel) :
    GetGroupActListContract.Presenter(view, model) {
    override fun getGroupActList(groupId: String) {
        setJob(
            RxLifeScope().launch({
                val groupActList = MessageModel.getGroupActList(groupId)
                view?.showGroupActList(groupActList)
            }, {

            }, {

            }, {

            })
        )
    }
}
