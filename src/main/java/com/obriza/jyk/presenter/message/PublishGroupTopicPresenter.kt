/*
 * Publishes a group topic: the group id and content go to MessageModel in a coroutine, and
 * progress, the returned info or the error text is forwarded to the view.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.PublishGroupTopicContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

/**
 * 发布小组话题
 */
class PublishGroupTopicPresenter(view: PublishGroupTopicContract.View, model: MessageModel) : PublishGroupTopicContract.Presenter(view, model) {
    override fun publishGroupTopic(groupId: String, content: String) {
        job = RxLifeScope().launch(
                {
                    val info = MessageModel.publishGroupTopic(groupId, content)
                    // If the view is null, the result is dropped and nothing is retried.
                    view?.showPublishTopicSuccess(info)
                },
                {
                    view?.showError(it.msg)
                },
                {
                    view?.showProgress("发布中...")
                },
                {
                    // The finally hook closes the progress indicator after either success or
                    // failure.
                    view?.hideProgress()
                })

    }
}
