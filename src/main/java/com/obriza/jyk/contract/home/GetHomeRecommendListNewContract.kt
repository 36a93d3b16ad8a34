/*
 * Pairs a View that receives a PageList of HomeRecommendInfo, rather than a bare list, with an
 * abstract CommonModel-based Presenter that pages by size and number plus yearTier and subject
 * strings.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.data.home.HomeRecommendInfo
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.commonlib.network.PageList

interface GetHomeRecommendListNewContract {

    interface View:BaseView{
        fun showNewRecommendList(pageList: PageList<HomeRecommendInfo>)
    }

    abstract class Presenter(view: View, model: CommonModel):BasePresenter<View,CommonModel>(view,model,){
        abstract fun getHomeRecommendListNew(pageSize:Int,pageNum:Int,yearTier:String,subject:String)
    }

}
