/*
 * Submits a reply to an activity comment through HomeModel in a coroutine, shows a progress
 * message around the request and passes any thrown error's msg to showError.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.ReplyActivityCommentContract
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class ReplyActivityCommentPresenter(view: ReplyActivityCommentContract.View, model: HomeModel) :
    ReplyActivityCommentContract.Presenter(view, model) {
    override fun replyActivityComment(
        commentId: String,
        superiorCommentId: String,
        byCommentUserId: String,
        commentContent: String
    ) {
        setJob(RxLifeScope().launch({
            HomeModel.replyActivityComment(commentId, superiorCommentId, byCommentUserId, commentContent)
            // Runs only after the reply call returns; hideProgress still runs afterwards in the
            // final lambda.
            view?.showReplySuccess()
        }, { view?.showError(it.msg) }, {
            view?.showProgress("提交中...")
        }, {
            view?.hideProgress()
        }))
    }
}
