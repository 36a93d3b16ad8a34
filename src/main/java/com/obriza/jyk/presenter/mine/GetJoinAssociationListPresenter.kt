/*
 * Fetches one page of joined associations through MineModel inside an RxLifeScope coroutine
 * registered with setJob. It passes the list or an error message to the view and hides progress
 * once the request ends.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.GetJoinAssociationListContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetJoinAssociationListPresenter(
    view: GetJoinAssociationListContract.View,
    model: MineModel,
) :
    GetJoinAssociationListContract.Presenter(view, model) {
    override fun getJoinAssociationList(pageIndex: Int) {
        setJob(
            RxLifeScope().launch({
                val list = MineModel.getJoinAssociationList(pageIndex)
                getView()?.showMyJoinAssociationList(list)
            }, {
                getView()?.showError(it.getMsg())
            }, {  }, {
                // The final callback runs after success and after failure alike, although the
                // empty start callback shows no progress here.
                getView()?.hideProgress()
            }))
    }

}
