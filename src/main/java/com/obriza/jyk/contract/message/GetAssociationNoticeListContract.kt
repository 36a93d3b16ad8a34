/*
 * Pairs a View that accepts a PageList of AssociationNoticeInfo with an abstract Presenter that
 * hands its View and MessageModel to BasePresenter.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.AssociationNoticeInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.commonlib.network.PageList

interface GetAssociationNoticeListContract {
    interface View : BaseView {
        fun showMessageNoticeList(pageList: PageList<AssociationNoticeInfo>)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        /**
         * A subclass must implement this paged request, where pageIndex selects the page.
         */
        abstract fun getAssociationNoticeList(pageIndex: Int)
    }
}
