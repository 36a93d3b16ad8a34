/*
 * Submits a certification application made of an authorization record and a student record through
 * MessageModel in a coroutine; the view sees progress, then either a success callback or an error
 * message.
 */
package com.obriza.jyk.presenter.message

import com.obriza.jyk.contract.message.SubmitCertificationContract
import com.obriza.jyk.data.mine.EditAuthorizationInfo
import com.obriza.jyk.data.mine.EditStdAuthInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

/**
 * 提交认证申请
 */
class SubmitCertificationPresenter(view: SubmitCertificationContract.View, model: MessageModel) : SubmitCertificationContract.Presenter(view, model) {
    override fun submitCertification(editAuthorizationInfo: EditAuthorizationInfo, editStudentInfo: EditStdAuthInfo) {
        job = RxLifeScope().launch(
                {
                    // No return value is used here, so success is signalled only by this call
                    // finishing without throwing.
                    MessageModel.submitCertification(editAuthorizationInfo, editStudentInfo)
                    view?.showSubmitCertificationSuccess()
                },
                {
                    view?.showError(it.msg)
                },
                {
                    view?.showProgress("提交中...")
                },
                {
                    view?.hideProgress()
                })

    }
}
