/*
 * Pairs a View's no-argument success callback with an abstract Presenter, built from that View and
 * a HomeModel, whose single request takes only actId.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

class JoinToActivityContract {
    interface View: BaseView{
        fun showJoinActivitySuccess()
    }


    abstract class Presenter(view: View, model: HomeModel): BasePresenter<View, HomeModel>(view, model){

        /**
         * 点击加入活动
         */
        abstract fun joinToActivity(actId: String)
    }
}
