/*
 * A class with no members of its own that groups a View receiving one ActivityDetail with an
 * abstract HomeModel-based Presenter that fetches it by activity id.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.data.home.ActivityDetail
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

class GetActivityDetailContract {

    interface View:BaseView{
        fun showActivityDetail(detail:ActivityDetail)
    }

    abstract class Presenter(view: View,model: HomeModel):BasePresenter<View, HomeModel>(view,model){
        abstract fun getActDetail(actId:String)
    }
}
