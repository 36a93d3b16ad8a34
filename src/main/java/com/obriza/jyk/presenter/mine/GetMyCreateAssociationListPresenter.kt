/*
 * Loads one page of created associations via MineModel in an RxLifeScope coroutine registered with
 * setJob. It sends the list or an error message to the view.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.GetMyCreateAssociationListContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetMyCreateAssociationListPresenter(
    view: GetMyCreateAssociationListContract.View,
    model: MineModel,
) :
    GetMyCreateAssociationListContract.Presenter(view, model) {
    override fun getMyCreateAssociationList(pageIndex: Int) {
        setJob(
            RxLifeScope().launch({
                val list = MineModel.getMyCreateAssociationList(pageIndex)
                getView()?.showMyAssociationList(list)
            }, {
                getView()?.showError(it.getMsg())
            }, {  }, {
                // No progress is shown at the start, yet hideProgress still runs after success or
                // failure.
                getView()?.hideProgress()
            }))
    }

}
