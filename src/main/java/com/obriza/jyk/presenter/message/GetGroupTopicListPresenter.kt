/*
 * Fetches the topic list of a message group and passes it to the view, using the same four-part
 * launch as the topic-info request.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.GetGroupTopicListContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

/**
 * @desc 获取消息群组的“消息话题”列表
 */
class GetGroupTopicListPresenter(view: GetGroupTopicListContract.View, model: MessageModel) : GetGroupTopicListContract.Presenter(view, model) {
    override fun getGroupTopicList(groupId: String) {
        job = RxLifeScope().launch(
            {
                val list = MessageModel.getGroupTopicList(groupId)
                view?.showGroupTopicList(list)
            },
            {
                view?.showError(it.msg)
            },
            {

            },
            {
                // The start hook is empty, so no loading prompt is shown, yet hideProgress is
                // still called when the job ends.
                view?.hideProgress()
            }
        )

    }
}
