/*
 * Pairs a View that receives HomeRecommendMsgInfo entries with an abstract Presenter that lists a
 * club's activities by club id and an integer isOver.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetAssociationActivityListContract {

    interface View:BaseView{
        fun showActivityList(list:List<HomeRecommendMsgInfo>)
    }

    abstract class Presenter(view: View, model: HomeModel):BasePresenter<View,HomeModel>(view,model){
        abstract fun getAssociationActivityList(clubId:String,isOver:Int)
    }
}
