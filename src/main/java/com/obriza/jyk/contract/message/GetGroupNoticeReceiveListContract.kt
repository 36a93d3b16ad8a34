/*
 * Pairs a View that takes a single GroupNoticeReceiveInfo with an abstract Presenter bound to that
 * View and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.GroupNoticeReceiveInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetGroupNoticeReceiveListContract {
    interface View : BaseView {
        fun showNoticeReceiveInfo(info: GroupNoticeReceiveInfo)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        /**
         * The request is keyed by notice id, and its result goes to the View as one object rather
         * than as a list.
         */
        abstract fun getGroupNoticeReceiveList(noticeId: String)
    }
}
