/*
 * Declared as a class rather than an interface, this contract holds a View that accepts a PageList
 * of PersonalMessageNoticeInfo and an abstract Presenter bound to that View and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.PersonalMessageNoticeInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.commonlib.network.PageList

class GetPersonalMessageNoticeListContract {
    interface View : BaseView {
        fun showPersonalMessageNoticeList(pageList: PageList<PersonalMessageNoticeInfo>)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        /**
         * The paged request is chosen by pageIndex.
         */
        abstract fun getPersonalMessageNoticeList(pageIndex : Int)
    }
}
