/*
 * Pairs a View with a no-argument success callback and an abstract Presenter built from that View
 * and a MessageModel; its request takes one groupId and a list of user ids.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

class AddGroupAdminContract {
    interface View: BaseView{
        fun showAddGroupAdminSuccess()
    }

    abstract class Presenter(view: View, model: MessageModel): BasePresenter<View, MessageModel>(view, model){
        /**
         * 添加群管理
         */
        abstract fun addGroupAdmin(groupId: String, userIdList: List<String>)
    }
}
