/*
 * Pairs a View exposing one no-argument success callback with an abstract Presenter, built from
 * that View and a HomeModel, that declares one request keyed by dynamicActivityId.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

class ImmediateDeleteMyActivityContract {
    interface View: BaseView{
        fun showDeleteActivitySuccess()
    }

    abstract class Presenter(view: View, model: HomeModel): BasePresenter<View, HomeModel>(view, model){
        /**
         * 立即删除我的活动
         */
        abstract fun immediateDeleteMyActivity(dynamicActivityId: String)
    }
}
