/*
 * Pairs a View that shows a single AuditUserInfo with an abstract Presenter, bound through
 * BasePresenter to that View and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.AuditUserInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetAuditUserInfoContract {
    interface View : BaseView {
        fun showAuditUserInfo(info: AuditUserInfo)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        /**
         * The lookup is keyed only by the applicant's user id string.
         */
        abstract fun getAuditUserInfo(applyUserId: String)
    }
}
