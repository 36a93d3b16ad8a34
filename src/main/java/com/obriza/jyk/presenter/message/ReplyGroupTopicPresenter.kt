/*
 * Posts a reply to a group topic, addressed to atUserId, by calling MessageModel in a coroutine
 * and pushing progress, the result or the error to the view.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.ReplyGroupTopicContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

/**
 * 回复小组话题
 */
class ReplyGroupTopicPresenter(view: ReplyGroupTopicContract.View, model: MessageModel) : ReplyGroupTopicContract.Presenter(view, model) {
    override fun replyGroupTopic(groupTopicId: String, atUserId: String, content: String) {
        job = RxLifeScope().launch(
                {
                    val info = MessageModel.replyGroupTopic(groupTopicId, atUserId, content)
                    view?.showReplyTopicSuccess(info)
                },
                {
                    // it is the Throwable from the request; msg supplies the text shown for the
                    // failure.
                    view?.showError(it.msg)
                },
                {
                    // The start hook shows progress before the reply request runs.
                    view?.showProgress("发布中...")
                },
                {
                    view?.hideProgress()
                })

    }
}
