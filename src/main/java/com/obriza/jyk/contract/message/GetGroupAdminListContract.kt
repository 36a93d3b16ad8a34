/*
 * Pairs a View that accepts an unpaged List of GroupAdminInfo with an abstract Presenter bound to
 * that View and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.GroupAdminInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetGroupAdminListContract {
    interface View : BaseView {
        fun showGroupAdminList(list: List<GroupAdminInfo>)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        /**
         * The admins are requested by group id alone.
         */
        abstract fun getGroupAdminList(groupId: String)
    }
}
