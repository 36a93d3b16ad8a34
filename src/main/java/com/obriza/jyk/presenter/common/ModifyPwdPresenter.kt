/*
 * Changes the password in a coroutine, with progress shown at the start and hidden at the end.
 */
package com.obriza.jyk.presenter.common

import com.obriza.jyk.contract.common.ModifyPwdContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class ModifyPwdPresenter(view: ModifyPwdContract.View, model: MineModel) : ModifyPwdContract.Presenter(view, model) {
    override fun modifyPwd(oldPwd: String, newPwd: String) {
        job = RxLifeScope().launch({
            // The return value of modifyPwd is ignored. Success means only that this call returned
            // without throwing.
            MineModel.modifyPwd(oldPwd, newPwd)
            view?.showModifyPwdSuccess()
        }, {
            view?.showError(it.msg)
        }, {
            view?.showProgress("修改密码中...")
        }, {
            // Runs after both the success path and the error path, so the progress message does
            // not stay on screen.
            view?.hideProgress()
        })
    }
}
