/*
 * Pairs a View with a no-argument success callback and an abstract Presenter built from that View
 * and a HomeModel.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

/**
 * 回复活动评论的接口类
 */
interface ReplyActivityCommentContract {
    interface View: BaseView{
        /**
         * 回复活动评论成功
         */
        fun showReplySuccess()
    }

    /**
     * replyActivityComment takes three ids, commentId, superiorCommentId and byCommentUserId, plus
     * the reply text, so the caller must supply all three ids before requesting.
     */
    abstract class Presenter(view: View, model: HomeModel)
        : BasePresenter<View, HomeModel>(view, model) {

        /**
         * 回复活动评论
         */
        abstract fun replyActivityComment(commentId: String,
                                          superiorCommentId: String,
                                          byCommentUserId: String,
                                          commentContent: String)
    }
}
