/*
 * Requests one page of replies for the topic given by groupTopicId and shows them in the view,
 * with failures reported through showError.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.GetTopicReplyListContract
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetTopicReplyListPresenter(view: GetTopicReplyListContract.View, model: MessageModel):GetTopicReplyListContract.Presenter(view,model){
    override fun getTopicReplyList(pageIndex: Int,groupTopicId: String) {
        setJob(RxLifeScope().launch({
            MessageModel.getTopicReplyList(pageIndex,groupTopicId).let {
                view?.showReplyList(it)
            }
        },{
            view?.showError(it.getMsg())
        },{

        },{
            // Runs once the request has finished, whether it succeeded or failed.
            view?.hideProgress()
        }))
    }
}
