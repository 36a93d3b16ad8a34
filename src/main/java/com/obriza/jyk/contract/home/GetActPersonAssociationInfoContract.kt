/*
 * Pairs a View that receives one ActPersonOrAssoInfo, holding a nullable publisher and a nullable
 * club, with an abstract Presenter that takes an integer type and an activity id.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetActPersonAssociationInfoContract {

    interface View:BaseView{
        fun showPersonOrAssociationInfo(info:ActPersonOrAssoInfo)
    }

    abstract class Presenter(view: View, model: HomeModel):BasePresenter<View,HomeModel>(view,model){
        abstract fun getActPersonAssociationInfo(type:Int,actId:String)
    }
}
