/*
 * Pairs a View with a no-argument success callback and an abstract Presenter built from that View
 * and a MessageModel; its request takes only deleteUserId.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

/**
 * 删除好友
 */
class DeleteFriendContract {
    interface View: BaseView{
        /**
         * 删除好友的回调
         */
        fun showDeleteFriendSuccess()
    }

    abstract class Presenter(view: View, model: MessageModel)
        : BasePresenter<View, MessageModel>(view, model) {

        /**
         * 删除好友
         */
        abstract fun deleteFriend(deleteUserId: String)
    }

}
