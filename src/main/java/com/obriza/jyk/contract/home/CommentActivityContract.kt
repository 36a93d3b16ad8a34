/*
 * Pairs a View that receives a single ActCommentInfo with an abstract Presenter that posts comment
 * text for an activity id.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.data.home.ActCommentInfo
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface CommentActivityContract {

    interface View:BaseView{
        /**
         * Gets one comment object, not a list.
         */
        fun showCommentSuccess(info:ActCommentInfo)
    }

    abstract class Presenter(view: View, model: HomeModel):BasePresenter<View,HomeModel>(view,model){
        abstract fun commentActivity(actId:String,content:String)
    }
}
