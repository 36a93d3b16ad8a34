/*
 * Pairs a view with an argument-free success callback and an abstract presenter built from that
 * view and a MessageModel. Its submit call needs both an EditAuthorizationInfo and an
 * EditStdAuthInfo together.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.mine.EditAuthorizationInfo
import com.obriza.jyk.data.mine.EditStdAuthInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface SubmitCertificationContract {
    interface View: BaseView{
        fun showSubmitCertificationSuccess()
    }
    abstract class Presenter(view: View, model: MessageModel): BasePresenter<View, MessageModel>(view, model) {
        abstract fun submitCertification(editAuthorizationInfo: EditAuthorizationInfo, editStudentInfo: EditStdAuthInfo)
    }
}
