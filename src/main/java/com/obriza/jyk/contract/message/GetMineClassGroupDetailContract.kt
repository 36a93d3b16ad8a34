/*
 * Pairs a View that shows one GroupDetail with an abstract Presenter bound to that View and a
 * MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.GroupDetail
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetMineClassGroupDetailContract {
    interface View : BaseView {
        fun showGroupDetail(detail: GroupDetail)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        /**
         * Takes no group id, so any scoping of this request must happen outside these parameters.
         */
        abstract fun getMineClassGroupDetail()
    }
}
