/*
 * Pairs a View that shows one AuditUserInfo with an abstract Presenter bound to that View and a
 * MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.AuditUserInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetMayBeFriendInfoContract {
    interface View : BaseView {
        fun showFriendInfo(info: AuditUserInfo)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        /**
         * The lookup takes one friend user id and yields the same AuditUserInfo type as the audit
         * contract.
         */
        abstract fun getMayBeFriendInfo(friendUserId: String)
    }
}
