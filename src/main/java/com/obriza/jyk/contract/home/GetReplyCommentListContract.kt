/*
 * Pairs a View that receives CommentReplyInfo entries with an abstract Presenter that fetches the
 * replies under one comment id, using a CommonModel.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.data.home.CommentReplyInfo
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetReplyCommentListContract {

    interface View:BaseView{
        fun showReplyList(list:List<CommentReplyInfo>)
    }

    abstract class Presenter(view: View, model: CommonModel):BasePresenter<View,CommonModel>(view,model){
        abstract fun getReplyCommentList(commentId:String)
    }
}
