/*
 * Pairs a View with one no-argument success callback and an abstract Presenter built from that
 * View and a HomeModel.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

/**
 * 加入社团
 */
class JoinAssociationContract {
    interface View: BaseView {
        /**
         * 加入社团成功
         */
        fun showJoinAssociationSuccess()
    }


    /**
     * Subclasses implement the request, and callers must supply both clubId and clubLeaderId.
     */
    abstract class Presenter(view: View, model: HomeModel)
        : BasePresenter<JoinAssociationContract.View, HomeModel>(view, model) {

        /**
         * 加入社团
         */
        abstract fun joinAssociation(clubId: String, clubLeaderId: String)

    }
}
