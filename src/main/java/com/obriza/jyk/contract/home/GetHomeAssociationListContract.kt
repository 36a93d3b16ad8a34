/*
 * Pairs a View that receives HomeRecommendMsgInfo entries with an abstract Presenter that requests
 * clubs by page size, page number and a filter string.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetHomeAssociationListContract {

    interface View:BaseView{
        fun showAssociationList(list:List<HomeRecommendMsgInfo>)
    }

    /**
     * Built on CommonModel, not HomeModel.
     */
    abstract class Presenter(view: View, model: CommonModel):BasePresenter<View,CommonModel>(view,model){
        abstract fun getHomeAssociationList(pageSize:Int,pageNum:Int,filterStr:String)
    }

}
