/*
 * Pairs a View that takes a nullable GroupNoticeInfo with an abstract Presenter bound to that View
 * and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.GroupNoticeInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetLastNoticeInfoContract {
    interface View : BaseView {
        /**
         * The parameter is nullable, so implementers must handle a null info, for instance when a
         * group has no notice.
         */
        fun showLastNoticeInfo(info: GroupNoticeInfo?)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        abstract fun getLastNoticeInfo(groupId: String)
    }
}
