/*
 * Loads one page of personal activity notices, chosen by pageIndex, and gives it to the view,
 * reporting the error text if the request fails.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.GetPersonalActNoticeListContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

/**
 * 获取个人活动通知的Presenter
 */
class GetPersonalActNoticeListPresenter(view:GetPersonalActNoticeListContract.View,model:MessageModel):GetPersonalActNoticeListContract.Presenter(view,model){
    override fun getPersonalActNoticeList(pageIndex: Int) {
        job = RxLifeScope().launch(
                {
                    val data=MessageModel.getPersonalActNoticeList(pageIndex)
                    view?.showMessageNoticeList(data)
                },
                {
                    view?.showError(it.getMsg())
                },
                {
                },
                {
                    // No start handler shows progress here, but the finish handler still hides it
                    // once the request ends, whether it succeeded or failed.
                    view?.hideProgress()
                }
        )
    }
}
