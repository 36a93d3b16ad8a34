/*
 * Gets the latest notice of a group and shows it, with a loading prompt while the request runs.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.GetLastNoticeInfoContract
import com.obriza.jyk.model.MessageModel
import com.rxlife.coroutine.RxLifeScope

class GetLastNoticeInfoPresenter(view: GetLastNoticeInfoContract.View, model: MessageModel) : GetLastNoticeInfoContract.Presenter(view,model) {
    override fun getLastNoticeInfo(groupId: String) {
        job = RxLifeScope().launch(
            {
                val info = MessageModel.getLastNoticeInfo(groupId)
                view?.showLastNoticeInfo(info)
            },
            {
                // A failure is not reported as an error; the view gets null instead, so
                // showLastNoticeInfo has to handle a missing notice.
                view?.showLastNoticeInfo(null)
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
