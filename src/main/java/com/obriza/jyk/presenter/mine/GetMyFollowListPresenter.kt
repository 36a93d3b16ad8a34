/*
 * Loads one page of the follow list via MineModel in a coroutine registered with setJob. It shows
 * the list or an error message on the view and hides progress afterwards.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.GetMyFollowListContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetMyFollowListPresenter(
    view: GetMyFollowListContract.View,
    model: MineModel,
) :
    GetMyFollowListContract.Presenter(view, model) {
    override fun getMyFollowList(pageIndex: Int) {
        setJob(
            RxLifeScope().launch({
                val list = MineModel.getMyFollowList(pageIndex)
                getView()?.showMyFollowList(list)
            }, {
                // The thrown error is reduced to a message with getMsg before it reaches the view.
                getView()?.showError(it.getMsg())
            }, {  }, {
                getView()?.hideProgress()
            }))
    }

}
