/*
 * Pairs a View that receives a PageList of HomeRecommendInfo with an abstract CommonModel-based
 * Presenter that takes page size, page number, yearTier and subject.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.data.home.HomeRecommendInfo
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.commonlib.network.PageList

interface HomeFollowListContract {

    interface View:BaseView{
        fun showFollowList(pageList: PageList<HomeRecommendInfo>)
    }

    abstract class Presenter(view: View, model: CommonModel):BasePresenter<View,CommonModel>(view,model){
        /**
         * Uses the same parameter order as getHomeRecommendListNew.
         */
        abstract fun getHomeFollowList(pageSize:Int,pageNum:Int,yearTier:String,subject:String)
    }
}
