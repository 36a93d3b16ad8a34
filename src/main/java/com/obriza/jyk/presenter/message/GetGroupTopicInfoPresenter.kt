/*
 * Loads the details of one group topic by its id and hands them to the view. A coroutine is
 * launched through RxLifeScope and kept in the inherited job field. It calls MessageModel directly
 * and passes the result, the error text, a loading prompt and the final hide back to the view.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.GetGroupTopicInfoContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

/**
 * @desc 获取指定话题的信息
 */
class GetGroupTopicInfoPresenter(view: GetGroupTopicInfoContract.View, model: MessageModel) : GetGroupTopicInfoContract.Presenter(view, model) {
    override fun getGroupTopicInfo(groupTopicId: String) {
        // The four lambdas are, in order, the request body, the error handler, the start hook and
        // the finally hook, so hideProgress runs after both success and failure.
        job = RxLifeScope().launch(
            {
                val info = MessageModel.getGroupTopicInfo(groupTopicId)
                view?.showTopicInfo(info)
            },
            {
                view?.showError(it.msg)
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
