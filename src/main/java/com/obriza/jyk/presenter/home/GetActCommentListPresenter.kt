/*
 * Loads one page of comments for an activity through HomeModel in a lifecycle-bound coroutine and
 * passes the returned list straight to the view.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.GetActCommentListContract
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

/**
 * 获取评论列表
 */
class GetActCommentListPresenter(
    view: GetActCommentListContract.View,
    model: HomeModel
) : GetActCommentListContract.Presenter(view, model) {


    /**
     * pageIndex is forwarded unchanged; the start hook is empty, so no progress is shown, though
     * hideProgress still runs when loading finishes.
     */
    override fun getActCommentList(actId: String, pageIndex: Int) {
        setJob(
            RxLifeScope().launch(
                {
                    val list =
                        HomeModel.getActCommentList(actId, pageIndex)
                    view?.showCommentList(list)
                },
                { view?.showError(it.getMsg()) },
                {},
                { view?.hideProgress() }
            )
        )
    }
}
