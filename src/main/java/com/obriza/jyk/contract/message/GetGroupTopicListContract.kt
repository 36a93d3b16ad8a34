/*
 * Declared as a class, not an interface, this contract holds a View that accepts a PageList of
 * GroupTopicInfo and an abstract Presenter bound to that View and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.GroupTopicInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.commonlib.network.PageList

class GetGroupTopicListContract {
    interface View : BaseView {
        fun showGroupTopicList(pageList: PageList<GroupTopicInfo>)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model){
        /**
         * The request takes only a group id and no page index, even though the View accepts a
         * PageList.
         */
        abstract fun getGroupTopicList(groupId: String)
    }
}
