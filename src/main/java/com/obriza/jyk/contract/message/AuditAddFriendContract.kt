/*
 * Pairs a View success callback with an abstract Presenter built from that View and a
 * MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

/**
 * 审核是否同意对方添加自己好友
 */
class AuditAddFriendContract {
    interface View: BaseView{
        /**
         * 同意或拒绝对方申请的回调
         */
        fun showAuditAddFriendSuccess()
    }

    /**
     * The agree flag picks the answer within one method, while association audits use separate
     * pass and refuse contracts.
     */
    abstract class Presenter(view: View, model: MessageModel)
        : BasePresenter<View, MessageModel>(view, model){

        /**
         * 审核对方的申请
         */
        abstract fun auditAddFriend(applyUserId: String, agree: Boolean)
    }
}
