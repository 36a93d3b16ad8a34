/*
 * Pairs a View with a no-argument success callback and an abstract Presenter that marks messages,
 * bound to that View and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface MarkMessageContract {
    interface View : BaseView {
        fun showMarkMessageSuccess()
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        /**
         * The message kind is given by a type name string, and the timestamp is passed as a
         * String, not a number.
         */
        abstract fun markMessage(noticeTypeName: String, timestamp: String)
    }
}
