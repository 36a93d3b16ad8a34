/*
 * Pairs a View that accepts a List of GroupMemberInfo with an abstract Presenter bound to that
 * View and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.GroupMemberInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetGroupMemberListContract {
    interface View : BaseView {
        fun showGroupMemberList(list: List<GroupMemberInfo>)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        /**
         * Apart from the group id, the request takes limitCount, an Int for the number of members
         * asked for.
         */
        abstract fun getGroupMemberList(groupId: String, limitCount: Int)
    }
}
