/*
 * Pairs a no-argument View callback with an abstract Presenter that submits a club's description,
 * condition text and logo URL for a given club id.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface EditAssociationContract {

    interface View:BaseView{
        fun showEditAssociationSuccess()
    }

    abstract class Presenter(view: View, model: HomeModel):BasePresenter<View,HomeModel>(view,model){
        abstract fun editAssociation(desc:String,condition:String,logoUrl:String,clubId:String)
    }
}
