/*
 * Fetches the education type list in a coroutine on a new RxLifeScope and passes the result to
 * showEducationTypeList.
 */
package com.obriza.jyk.presenter.common

import com.obriza.jyk.contract.common.GetEducationTypeListContract
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetEducationTypeListPresenter(view: GetEducationTypeListContract.View, model: CommonModel) :
    GetEducationTypeListContract.Presenter(view, model) {

    override fun getEducationTypeList() {
        setJob(RxLifeScope().launch({
            // Called on CommonModel itself rather than on the model given to the constructor.
            val list = CommonModel.getEducationTypeList()
            view?.showEducationTypeList(list)
        }, {
            view?.showError(it.getMsg())
        }, {}, {}))
    }
}
