/*
 * Loads one page of the fans list via MineModel in a coroutine registered with setJob. It delivers
 * the list or an error message to the view and hides progress when the request ends.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.GetMyFansListContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetMyFansListPresenter(
    view: GetMyFansListContract.View,
    model: MineModel,
) :
    GetMyFansListContract.Presenter(view, model) {
    override fun getMyFansList(pageIndex: Int) {
        setJob(
            RxLifeScope().launch({
                val list = MineModel.getMyFansList(pageIndex)
                // The safe call skips showMyFansList whenever getView() returns null.
                getView()?.showMyFansList(list)
            }, {
                getView()?.showError(it.getMsg())
            }, {  }, {
                getView()?.hideProgress()
            }))
    }

}
