/*
 * Pairs a View that shows one GroupNoticeInfo with an abstract Presenter bound to that View and a
 * MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.GroupNoticeInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetGroupNoticeContract {
    interface View : BaseView {
        fun showNoticeInfo(info: GroupNoticeInfo)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        /**
         * The notice is fetched by its own id, not by a group id.
         */
        abstract fun getGroupNotice(noticeId: String)
    }
}
