/*
 * Pairs a View that accepts a List of ContactUserInfo with an abstract Presenter bound to that
 * View and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetContactUserInfoContract {
    interface View : BaseView {
        fun showContactUserList(list: List<ContactUserInfo>)
    }

    abstract class Presenter(view: View,model: MessageModel) : BasePresenter<View, MessageModel>(view, model){
        /**
         * The request takes a whole list of phone number strings in one call.
         */
        abstract fun getContactUserInfo(phoneList: List<String>)
    }
}
