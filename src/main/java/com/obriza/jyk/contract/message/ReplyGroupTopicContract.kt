/*
 * Pairs a view that receives a ReplyGroupTopicInfo with an abstract presenter, built from that
 * view and a MessageModel, whose reply call takes the topic id, mentioned user id and content.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.ReplyGroupTopicInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface ReplyGroupTopicContract {
    interface View: BaseView{
        fun showReplyTopicSuccess(replyInfo: ReplyGroupTopicInfo)
    }
    abstract class Presenter(view: View, model: MessageModel): BasePresenter<View, MessageModel>(view, model) {
        abstract fun replyGroupTopic(groupTopicId: String, atUserId: String, content: String)
    }
}
