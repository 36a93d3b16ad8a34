/*
 * Looks up users for a list of phone numbers in batches inside a coroutine, joining the batch
 * results in order for the view while a progress message shows.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.GetContactUserInfoContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope
import kotlinx.coroutines.async

class GetContactUserInfoPresenter(
    view: GetContactUserInfoContract.View,
    model: MessageModel
) : GetContactUserInfoContract.Presenter(
    view,
    model
) {
    override fun getContactUserInfo(phoneList: List<String>) {
        setJob(RxLifeScope().launch({
            // Query in batches of 100 numbers, one batch after another
            val contactUserList = phoneList
                .chunked(100)
                .flatMap {
                    // For 250 numbers this runs batches of 100, 100 and 50; an empty list makes no
                    // request and shows an empty list.
                    async {
                        MessageModel.getContactUserInfoList(it)
                    }.await()
                }
            view?.showContactUserList(contactUserList)
        }, {
            // A failing batch discards the results already fetched, so only the error text reaches
            // the view.
            view?.showError(it.getMsg())
        }, {
            view?.showProgress("获取数据中...")
        },
            {
                view?.hideProgress()
            })
        )
    }
}
