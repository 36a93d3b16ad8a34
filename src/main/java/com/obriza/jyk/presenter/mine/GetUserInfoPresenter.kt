/*
 * Loads the user info for the given userId on a coroutine and passes it to showUserInfo, or sends
 * the failure's msg text to showError.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.GetUserInfoContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class GetUserInfoPresenter(view: GetUserInfoContract.View,model: MineModel): GetUserInfoContract.Presenter(view,model) {

    override fun getUserInfo(userId: String) {
        // The start and finally blocks are both empty, so this request neither shows nor hides
        // progress.
        job = RxLifeScope().launch({
            MineModel.getUserInfo(userId).let {
                view?.showUserInfo(it)
            }

        },{
            view?.showError(it.msg)
        },{
        },finally = {

        })
    }
}
