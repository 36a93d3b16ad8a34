/*
 * Posts a comment on an activity through HomeModel in a coroutine and passes the returned info, or
 * the error message, to the view.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.CommentActivityContract
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class CommentActivityPresenter(view: CommentActivityContract.View, model: HomeModel) :
    CommentActivityContract.Presenter(view, model) {
    override fun commentActivity(actId: String, content: String) {
        setJob(RxLifeScope().launch({
            val info = HomeModel.commentActivity(actId, content)
            view?.showCommentSuccess(info)
        }, {
            view?.showError(it.msg)
        }, {
            // Shown before the request starts; the finally block hides it after success or
            // failure.
            view?.showProgress("提交中...")
        }, {
            view?.hideProgress()
        }))
    }

}
