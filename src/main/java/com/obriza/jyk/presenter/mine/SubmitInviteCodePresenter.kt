/*
 * Sends an invite code to MineModel in a coroutine, showing a progress indicator around the call
 * and reporting success or the error message to the view.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.SubmitInviteCodeContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class SubmitInviteCodePresenter(
        view: SubmitInviteCodeContract.View, model: MineModel
) : SubmitInviteCodeContract.Presenter(view, model) {
    override fun submitInviteCode(inviteCode: String) {
        job = RxLifeScope().launch(
                block = {
                    MineModel.submitInviteCode(inviteCode)
                    view?.showSubmitInviteSuccess()
                },
                catch = {
                    view?.showError(it.msg)
                },
                onStart = {
                    view?.showProgress("识别中...")
                },
                finally = {
                    view?.hideProgress()
                }
        )
    }
}
