/*
 * Counterpart of AddGroupAdminContract with the same groupId and user-id list arguments, pairing a
 * no-argument View callback with an abstract Presenter built from that View and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface DeleteGroupAdminContract {
    interface View: BaseView{
        /**
         * 删除群管理成功
         */
        fun showDeleteGroupAdminSuccess()
    }

    abstract class Presenter(view: View, model: MessageModel)
        : BasePresenter<View, MessageModel>(view, model) {
        /**
         * 删除群管理
         */
        abstract fun deleteGroupAdmin(groupId: String, userIdList: List<String>)
    }

}
