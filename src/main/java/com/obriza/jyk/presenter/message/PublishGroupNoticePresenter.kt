/*
 * Publishes a group notice by sending the group id and content through MessageModel inside a
 * lifecycle-bound coroutine, then reports progress, the result or the error to the view.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.PublishGroupNoticeContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

/**
 * 发布小组公告
 */
class PublishGroupNoticePresenter(view: PublishGroupNoticeContract.View, model: MessageModel) : PublishGroupNoticeContract.Presenter(view, model) {
    override fun publishGroupNotice(groupId: String, content: String) {
        // The lambdas are, in order, the work, the error handler, the start hook and the finally
        // hook; the Job is kept in job.
        job = RxLifeScope().launch(
                {
                    val info = MessageModel.publishGroupNotice(groupId, content)
                    view?.showPublishNoticeSuccess(info)
                },
                {
                    view?.showError(it.msg)
                },
                {
                    view?.showProgress("发布中...")
                },
                {
                    // Hides progress whether publishing succeeded or failed.
                    view?.hideProgress()
                })

    }
}
