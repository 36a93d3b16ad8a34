/*
 * Fetches one comment's replies in a coroutine and hands them to the view, or shows the failure's
 * message; the job is passed to setJob.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.GetReplyCommentListContract
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetReplyCommentListPresenter(view: GetReplyCommentListContract.View, model: CommonModel) :
    GetReplyCommentListContract.Presenter(view, model) {

    override fun getReplyCommentList(commentId: String) {
        setJob(
            RxLifeScope().launch({
                val list = HomeModel.getReplyCommentList(commentId)
                view?.showReplyList(list)
            }, {
                view?.showError(it.getMsg())
            }, {

            }, {
                view?.hideProgress()
            })
        )
    }
}
