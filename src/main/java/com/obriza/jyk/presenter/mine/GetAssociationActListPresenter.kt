/*
 * Loads a page of association activities from MineModel, sending the view either the list or the
 * failure's msg text.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.GetAssociationActListContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class GetAssociationActListPresenter(
    view: GetAssociationActListContract.View, model: MineModel
) : GetAssociationActListContract.Presenter(view, model) {

    override fun getAssociationAcList(pageIndex: Int) {
        setJob(RxLifeScope().launch({
            val value = MineModel.getAssociationAcList(pageIndex)
            view?.showAssociationActList(value)
        }, {
            view?.showError(it.msg)
        }, {

        }, {
            // This last handler runs after success or failure, so progress is hidden either way.
            view?.hideProgress()
        })
        )
    }
}
