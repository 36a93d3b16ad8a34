/*
 * Loads the user's own class circle and group chat details and shows them in the view, with a
 * progress message before the request and hidden once it ends.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.GetMineClassGroupDetailContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

/**
 * 获取我的班级圈信息及群聊信息 Presenter
 */
class GetMineClassGroupDetailPresenter(view:GetMineClassGroupDetailContract.View,model: MessageModel):GetMineClassGroupDetailContract.Presenter(view,model){
    override fun getMineClassGroupDetail() {
        job = RxLifeScope().launch(
                {
                    // The request goes through MessageModel itself, while the model argument is
                    // only handed to the base Presenter.
                    val data=MessageModel.getMineClassGroupDetail()
                    view?.showGroupDetail(data)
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
