/*
 * Pairs a View that receives a list of ActCommentInfo with an abstract Presenter that fetches an
 * activity's comments by activity id and page index.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.data.home.ActCommentInfo
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetActCommentListContract {

    interface View:BaseView{
        fun showCommentList(list:List<ActCommentInfo>)
    }

    abstract class Presenter(view: View, model: HomeModel):BasePresenter<View,HomeModel>(view,model){
        abstract fun getActCommentList(actId:String,pageIndex:Int)
    }
}
