/*
 * Pairs a View with a no-argument callback and an abstract Presenter built from that View and a
 * MessageModel; the refuse counterpart takes the same two ids.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

/**
 * 社团审核通过
 */
interface AuditAssociationMemberPassContract {
    interface View: BaseView{
        /**
         * 审核通过的回调
         */
        fun showAuditPass()
    }

    abstract class Presenter(view: View, model: MessageModel)
        : BasePresenter<View, MessageModel>(view, model){

        /**
         * 审核通过
         */
        abstract fun auditAssociationMemberPass(associationId: String, userId: String)
    }
}
