/*
 * Declared as a class, this contract holds a View that accepts a PageList of ReplyGroupTopicInfo
 * and an abstract Presenter bound to that View and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.ReplyGroupTopicInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.commonlib.network.PageList

class GetTopicReplyListContract {
    interface View : BaseView {
        fun showReplyList(pageList: PageList<ReplyGroupTopicInfo>)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model){
        /**
         * The page index comes first, then the topic id whose replies are paged.
         */
        abstract fun getTopicReplyList(pageIndex: Int, groupTopicId: String)
    }
}
