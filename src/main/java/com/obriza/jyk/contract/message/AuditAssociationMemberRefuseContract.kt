/*
 * Mirrors the pass contract with the same associationId and userId arguments, pairing a
 * no-argument View callback with an abstract Presenter built from that View and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

/**
 * 社团审核拒绝
 */
interface AuditAssociationMemberRefuseContract {
    interface View: BaseView{
        /**
         * 审核拒绝的回调
         */
        fun showAuditRefuse()
    }

    abstract class Presenter(view: View, model: MessageModel)
        : BasePresenter<View, MessageModel>(view, model) {

        /**
         * 审核拒绝
         */
        abstract fun auditAssociationMemberRefuse(associationId: String, userId: String)

    }
}
