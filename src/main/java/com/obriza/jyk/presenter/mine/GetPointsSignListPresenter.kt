/*
 * Loads the points sign list without paging on a coroutine and delivers it through the view's
 * showPersonalActList, or sends the failure's msg text to showError.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.GetPointsSignListContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class GetPointsSignListPresenter(view: GetPointsSignListContract.View,model: MineModel): GetPointsSignListContract.Presenter(view,model) {

    override fun getPointsSignList() {
        job = RxLifeScope().launch({
            MineModel.getPointsSignList().let {
                view?.showPersonalActList(it)
            }

        },{
            view?.showError(it.msg)
        },{
            // Runs before the request, so this progress message is paired with the hideProgress
            // call in the last block after success or failure.
            view?.showProgress("获取数据中...")
        }
        ,{
            view?.hideProgress()
        })
    }
}
