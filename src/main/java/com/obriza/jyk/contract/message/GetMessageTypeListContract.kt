/*
 * Pairs a View that accepts a List of MessageNoticeInfo, taken from the mine data package, with an
 * abstract Presenter bound to that View and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.mine.MessageNoticeInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetMessageTypeListContract {
    interface View : BaseView {
        fun showMessageNoticeList(list: List<MessageNoticeInfo>)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        /**
         * Takes no arguments, so the request has no key, filter or page.
         */
        abstract fun getMessageTypeList()
    }
}
