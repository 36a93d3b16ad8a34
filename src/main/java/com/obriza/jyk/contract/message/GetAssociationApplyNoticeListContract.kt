/*
 * Pairs a View that accepts a PageList of AssociationApplyNoticeInfo with an abstract Presenter;
 * the Presenter passes its View and MessageModel to BasePresenter, and a subclass supplies the
 * paged request.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.AssociationApplyNoticeInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.commonlib.network.PageList

interface GetAssociationApplyNoticeListContract {
    interface View : BaseView {
        fun showMessageNoticeList(pageList: PageList<AssociationApplyNoticeInfo>)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        /**
         * The page to request is chosen by this index, and the matching PageList is what the
         * View's method accepts.
         */
        abstract fun getAssociationApplyNoticeList(pageIndex: Int)
    }
}
