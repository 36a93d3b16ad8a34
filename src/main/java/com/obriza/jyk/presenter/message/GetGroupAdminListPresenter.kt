/*
 * Fetches the admin list for one group inside a coroutine registered with setJob, showing a
 * progress message while loading and passing either the list or a getMsg error text to the view.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.GetGroupAdminListContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetGroupAdminListPresenter(view: GetGroupAdminListContract.View, model: MessageModel) :
    GetGroupAdminListContract.Presenter(view, model) {
    override fun getGroupAdminList(groupId: String) {
        setJob(
            RxLifeScope().launch({
                val groupAdminList = MessageModel.getGroupAdminList(groupId)
                view?.showGroupAdminList(groupAdminList)
            }, {
                view?.showError(it.getMsg())
            }, {
                view?.showProgress("获取数据中...")
            }, {
                // Runs whether the request succeeded or failed, so the progress message is hidden
                // in both cases.
                view?.hideProgress()
            })
        )
    }
}
