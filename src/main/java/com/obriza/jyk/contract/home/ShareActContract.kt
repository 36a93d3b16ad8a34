/*
 * Pairs a View with a no-argument success callback and an abstract Presenter built from that View
 * and a HomeModel.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

/**
 * 分享动态
 */
interface ShareActContract {

    interface View: BaseView{

        /**
         * 分享动态成功
         */
        fun showShareActSuccess()
    }

    /**
     * shareAct takes one dynamicActivityId together with a whole list of sharePersonIds.
     */
    abstract class Presenter(view: View, model: HomeModel)
        : BasePresenter<View, HomeModel>(view, model) {

        /**
         * 分享动态
         */
        abstract fun shareAct(dynamicActivityId: String, sharePersonIds: List<String>)
    }

}
