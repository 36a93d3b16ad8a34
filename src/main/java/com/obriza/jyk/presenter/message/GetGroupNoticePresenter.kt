/*
 * Loads a single group notice by its id in a coroutine and shows it on the view, with errors
 * passed to showError as a message.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.GetGroupNoticeContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetGroupNoticePresenter(view: GetGroupNoticeContract.View, model: MessageModel) :
    GetGroupNoticeContract.Presenter(view, model) {

    override fun getGroupNotice(noticeId: String) {
        // The third lambda shows the progress text before the fetch starts and the fourth hides it
        // after the fetch ends, whether it succeeded or failed.
        this.setJob(RxLifeScope().launch({
            val groupNoticeInfo = MessageModel.getGroupNotice(noticeId)

            getView()?.showNoticeInfo(groupNoticeInfo)
        }, {
            getView()?.showError(it.getMsg())
        }, { getView()?.showProgress("获取数据中...") },
            { getView()?.hideProgress() })
        )
    }
}
