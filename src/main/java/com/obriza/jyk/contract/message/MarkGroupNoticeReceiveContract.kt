/*
 * Pairs a View with a no-argument success callback and an abstract Presenter that marks a notice,
 * bound to that View and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface MarkGroupNoticeReceiveContract {
    interface View : BaseView {
        fun showMarkNoticeReceivedSuccess()
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        /**
         * The call needs both the notice id and its group id.
         */
        abstract fun markGroupNoticeReceive(noticeId: String, groupId: String)
    }
}
