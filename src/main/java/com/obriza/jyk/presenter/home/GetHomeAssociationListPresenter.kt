/*
 * Fetches one page of home associations matching filterStr in a coroutine and passes it to the
 * view; a failure becomes an error message.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.GetHomeAssociationListContract
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetHomeAssociationListPresenter(view: GetHomeAssociationListContract.View, model: CommonModel) : GetHomeAssociationListContract.Presenter(view, model) {
    override fun getHomeAssociationList(pageSize: Int, pageNum: Int, filterStr: String) {
        setJob(
            RxLifeScope().launch({
                val data = HomeModel.getHomeAssociationList(pageSize, pageNum, filterStr)
                view?.showAssociationList(data)
            }, {
                // getMsg turns the thrown error into the text the view displays.
                view?.showError(it.getMsg())
            }, {
            }, {
                // The last lambda is RxLifeScope's finally step, so the progress indicator is
                // hidden after both success and failure.
                view?.hideProgress()
            })
        )
    }


}
