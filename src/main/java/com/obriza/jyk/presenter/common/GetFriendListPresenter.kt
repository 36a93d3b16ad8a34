/*
 * Fetches the friend list through CommonModel.getEaseUserList in a coroutine on a new RxLifeScope,
 * handing the job to setJob.
 */
package com.obriza.jyk.presenter.common

import com.obriza.jyk.contract.common.GetEaseUserListContract
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetFriendListPresenter(view: GetEaseUserListContract.View, model: CommonModel) :
    GetEaseUserListContract.Presenter(view, model) {

    override fun getFriendList() {
        setJob(RxLifeScope().launch({
            val list = CommonModel.getEaseUserList()
            // The safe call drops the list when view is null.
            view?.showFriendList(list)
        }, {
            view?.showError(it.getMsg())
        }, {}, {}))
    }
}
