/*
 * Pairs a View that accepts a plain List of GroupActMsgInfo, with no paging, and an abstract
 * Presenter bound to that View and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.GroupActMsgInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetChatActListContract {
    interface View : BaseView {
        fun showChatActList(list: List<GroupActMsgInfo>)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        /**
         * The list is requested by a single chat person id.
         */
        abstract fun getChatActList(chatPersonId: String)
    }
}
