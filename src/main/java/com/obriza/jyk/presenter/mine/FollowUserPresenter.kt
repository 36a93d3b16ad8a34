/*
 * Follows a user via MineModel.followUser in a coroutine, showing progress around the call and
 * giving the view either a success signal or the failure's msg text.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.FollowUserContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class FollowUserPresenter(
    view: FollowUserContract.View,
    model: MineModel
) : FollowUserContract.Presenter(view, model) {

    override fun followUser(followedId: String) {
        setJob(
            RxLifeScope().launch({
                MineModel.followUser(followedId)
                // Only reached if followUser returned without throwing.
                view?.showFollowSuccess()
            }, {
                view?.showError(it.msg)
            }, {
                view?.showProgress("关注中...")
            }, {
                view?.hideProgress()
            })
        )
    }


}
