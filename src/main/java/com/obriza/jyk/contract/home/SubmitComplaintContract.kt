/*
 * Pairs a View with a no-argument success callback and an abstract Presenter, built from that View
 * and a HomeModel, whose request takes an item id, a reason and free content.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface SubmitComplaintContract {
    interface View: BaseView{
        fun showSubmitComplaintSuccess()
    }

    abstract class Presenter(view: View, model: HomeModel): BasePresenter<View, HomeModel>(view, model){

        /**
         * 提交投诉
         */
        abstract fun submitComplaint(dynamicActivityId: String, reason: String, content: String)
    }
}
