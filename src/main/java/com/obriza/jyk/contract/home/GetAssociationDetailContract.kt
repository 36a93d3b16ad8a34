/*
 * A class with no members of its own that groups a View receiving one AssociationDetail with an
 * abstract HomeModel-based Presenter that fetches it by club id.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.data.home.AssociationDetail
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

class GetAssociationDetailContract {

    interface View:BaseView{
        fun showAssociationDetail(detail:AssociationDetail)
    }

    abstract class Presenter(view: View,model: HomeModel):BasePresenter<View, HomeModel>(view,model){
        abstract fun getAssociationDetail(clubId:String)
    }
}
