/*
 * An interface that only nests a View with a no-argument success callback and an abstract
 * Presenter built from that View and a HomeModel.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface MarkNotInterestContract {
    interface View: BaseView{
        fun showMarkNotInterestSuccess()
    }

    abstract class Presenter(view: View, model: HomeModel): BasePresenter<View, HomeModel>(view, model){
        /**
         * 标记为不感兴趣
         */
        abstract fun markNotInterest(dynamicActivityId: String)
    }
}
