/*
 * Pairs a no-argument View callback with an abstract Presenter that deletes a dynamic activity,
 * given its id and a reason string.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface DeleteMyActivityByReasonContract {

    interface View:BaseView{
        fun showDeleteActivitySuccess()
    }

    abstract class Presenter(view: View, model: HomeModel):BasePresenter<View,HomeModel>(view,model){
        abstract fun deleteMyActivityByReason(dynamicActivityId:String,reason:String)
    }
}
