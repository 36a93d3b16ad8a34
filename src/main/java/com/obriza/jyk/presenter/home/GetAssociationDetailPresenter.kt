/*
 * Fetches one association's detail by clubId through HomeModel and shows it, with a loading
 * message first and hideProgress afterwards.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.GetAssociationDetailContract
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class GetAssociationDetailPresenter(
    view: GetAssociationDetailContract.View,
    model: HomeModel
) : GetAssociationDetailContract.Presenter(view, model) {
    override fun getAssociationDetail(clubId: String) {
        job = RxLifeScope().launch({
            val associationDetail = HomeModel.getAssociationDetail(clubId)
            // view is nullable, so when it is null the fetched detail or error is skipped without
            // any notice.
            view?.showAssociationDetail(associationDetail)

        }, {
            view?.showError(it.msg)
        }, {
            view?.showProgress("获取数据中...")
        }, {
            view?.hideProgress()
        })
    }
}
