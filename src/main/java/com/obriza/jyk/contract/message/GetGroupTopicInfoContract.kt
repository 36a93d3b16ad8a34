/*
 * Pairs a View that shows one GroupTopicInfo with an abstract Presenter bound to that View and a
 * MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.GroupTopicInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetGroupTopicInfoContract {
    interface View : BaseView {
        fun showTopicInfo(info: GroupTopicInfo)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        /**
         * The topic is fetched by its own topic id.
         */
        abstract fun getGroupTopicInfo(groupTopicId: String)
    }
}
