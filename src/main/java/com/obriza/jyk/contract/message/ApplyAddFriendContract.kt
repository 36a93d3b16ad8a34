/*
 * Pairs a View with a no-argument success callback and an abstract Presenter built from that View
 * and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

/**
 * 申请加为好友
 */
class ApplyAddFriendContract{
    interface View: BaseView{
        /**
         * 申请加好友成功
         */
        fun showApplyAddSuccess()
    }

    /**
     * applyAddFriend takes four non-null Strings: applyContent, auditUserId, source and
     * auditUserRemark.
     */
    abstract class Presenter(view: View, model: MessageModel)
        : BasePresenter<View, MessageModel>(view, model) {

        /**
         * 申请加好友
         */
        abstract fun applyAddFriend(applyContent: String, auditUserId: String,
                                    source: String, auditUserRemark: String)
    }
}
