/*
 * Pairs a no-argument View callback with an abstract Presenter that is built on the view and a
 * HomeModel and checks one dynamic activity id.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface CanImmediatelyDeleteActivityContract {

    interface View:BaseView{
        fun showCanDeleteActivity()
    }

    abstract class Presenter(view: View, model: HomeModel):BasePresenter<View,HomeModel>(view,model){
        abstract fun canImmediatelyDeleteActivity(dynamicActivityId:String)
    }
}
