/*
 * Fetches info on a possibly known friend by user id and passes it to the view, showing a progress
 * message while the coroutine runs and the error text if the request fails.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.GetMayBeFriendInfoContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

/**
 * 获取可能认识的好友信息Presenter
 */
class GetMayBeFriendInfoPresenter(view:GetMayBeFriendInfoContract.View,model: MessageModel):GetMayBeFriendInfoContract.Presenter(view,model){
    override fun getMayBeFriendInfo(friendUserId: String) {
        // The four lambdas are the request, error, start and finish handlers, and the returned
        // handle replaces any earlier one in the inherited job field.
        job = RxLifeScope().launch(
                {
                    val data = MessageModel.getMayBeFriendInfo(friendUserId)
                    view?.showFriendInfo(data)
                },
                {
                    view?.showError(it.getMsg())
                },
                {
                    view?.showProgress("获取数据中...")
                },
                {
                    view?.hideProgress()
                }
        )
    }
}
