/*
 * Pairs a View that receives ActivityMemberInfo entries with an abstract Presenter that requests
 * them by activity id.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.data.home.ActivityMemberInfo
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface ActivityMemberListContract {

    interface View:BaseView{
        fun showMemberList(list:List<ActivityMemberInfo>)
    }

    /**
     * Hands its view and HomeModel straight to BasePresenter.
     */
    abstract class Presenter(view: View, model: HomeModel):BasePresenter<View,HomeModel>(view,model){
        abstract fun getActivityMemberList(actId:String)
    }

}
