/*
 * Pairs a View whose success callback receives the resulting GroupNoticeInfo with an abstract
 * Presenter bound to that View and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.GroupNoticeInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface PublishGroupNoticeContract {
    interface View : BaseView {
        fun showPublishNoticeSuccess(noticeInfo: GroupNoticeInfo)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        /**
         * The notice is published from a group id and raw content text.
         */
        abstract fun publishGroupNotice(groupId: String, content: String)
    }
}
