/*
 * Pairs a View whose success callback receives the resulting GroupTopicInfo with an abstract
 * Presenter bound to that View and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.GroupTopicInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface PublishGroupTopicContract {
    interface View : BaseView {
        fun showPublishTopicSuccess(topicInfo: GroupTopicInfo)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        /**
         * The topic is published from a group id and raw content text.
         */
        abstract fun publishGroupTopic(groupId: String, content: String)
    }
}
