/*
 * Fetches the whole association list, without paging, in an RxLifeScope coroutine registered via
 * setJob. It shows progress at the start, then the list or an error message on the view, then
 * hides progress.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.GetMyAssociationListContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetMyAssociationListPresenter(
    view: GetMyAssociationListContract.View,
    model: MineModel,
) :
    GetMyAssociationListContract.Presenter(view, model) {
    override fun getMyAssociationList() {
        setJob(
            RxLifeScope().launch({
                val list = MineModel.getMyAssociationList()
                getView()?.showClubList(list)
            }, {
                getView()?.showError(it.getMsg())
            }, {
                // The start callback runs before the request, and the final callback below clears
                // the progress on either outcome.
                getView()?.showProgress("获取数据中...")
            }, {
                getView()?.hideProgress()
            }))
    }

}
