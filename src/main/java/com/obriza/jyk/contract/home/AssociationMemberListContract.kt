/*
 * Pairs a View that receives AssociationMemberInfo entries with an abstract Presenter that
 * requests them by association id.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.data.home.AssociationMemberInfo
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface AssociationMemberListContract {

    interface View:BaseView{
        fun showMemberList(list: List<AssociationMemberInfo>)
    }

    /**
     * Passes the view and model unchanged to BasePresenter.
     */
    abstract class Presenter(view: View, model: HomeModel):BasePresenter<View,HomeModel>(view,model){
        abstract fun getAssociationMemberList(associationId:String)
    }
}
