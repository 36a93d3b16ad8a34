/*
 * Deletes the account through the model on a coroutine. The call is wrapped with a progress
 * message at the start, error display on failure, and hidden progress once the launch finishes.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.DeleteAccountContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class DeleteAccountPresenter(view: DeleteAccountContract.View, model: MineModel) :
        DeleteAccountContract.Presenter(view, model) {

    override fun deleteAccount() {
        setJob(RxLifeScope().launch({
            MineModel.deleteAccount()
            view?.showDeleteAccount()
        }, { view?.showError(it.getMsg()) }, { view?.showProgress("注销账号中...") }, { view?.hideProgress() }))
    }
}
