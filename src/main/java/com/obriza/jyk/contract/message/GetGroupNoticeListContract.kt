/*
 * Pairs a View that accepts an unpaged List of GroupNoticeInfo with an abstract Presenter bound to
 * that View and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.GroupNoticeInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetGroupNoticeListContract {
    interface View : BaseView {
        fun showGroupNoticeList(list: List<GroupNoticeInfo>)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        /**
         * Every notice for the group is requested by group id, with no page index.
         */
        abstract fun getGroupNoticeList(groupId: String)
    }
}
