/*
 * Pairs a View that accepts a PageList of InteractNoticeInfo with an abstract Presenter bound to
 * that View and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.InteractNoticeInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.commonlib.network.PageList

interface GetInteractNoticeListContract {
    interface View : BaseView {
        fun showMessageNoticeList(pageList: PageList<InteractNoticeInfo>)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        /**
         * A subclass loads the page chosen by pageIndex and gives it to the View as a PageList.
         */
        abstract fun getInteractNoticeList(pageIndex : Int)
    }
}
