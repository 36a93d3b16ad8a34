/*
 * Pairs a View that accepts an unpaged List of GroupActMsgInfo with an abstract Presenter bound to
 * that View and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.GroupActMsgInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetGroupActListContract {
    interface View : BaseView {
        fun showGroupActList(list: List<GroupActMsgInfo>)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        /**
         * The list is requested by group id alone.
         */
        abstract fun getGroupActList(groupId: String)
    }
}
