/*
 * Pairs a View that accepts a PageList of PersonalActNoticeInfo with an abstract Presenter bound
 * to that View and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.PersonalActNoticeInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.commonlib.network.PageList

interface GetPersonalActNoticeListContract {
    interface View : BaseView {
        fun showMessageNoticeList(pageList: PageList<PersonalActNoticeInfo>)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        /**
         * A subclass requests the page chosen by pageIndex and gives the resulting PageList to the
         * View.
         */
        abstract fun getPersonalActNoticeList(pageIndex : Int)
    }
}
