/*
 * Fetches the mine-page data from CommonModel in a lifecycle-bound coroutine and hands either the
 * result or the failure message to the view.
 */
package com.obriza.jyk.presenter

import com.obriza.jyk.contract.GetMinePageDataContract
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetMinePageDataPresenter(view: GetMinePageDataContract.View, model: CommonModel) :
    GetMinePageDataContract.Presenter(view, model) {


    override fun getMinePageData() {
        // Of the four lambdas (block, error, start, finally), only the first two do anything here,
        // so no progress is shown.
        RxLifeScope().launch({
            val resultInfo = CommonModel.getMinePageData()
            view?.showMinePageInfo(resultInfo)
        }, {
            view?.showError(it.getMsg())
        }, {

        }, {

        })?.let { setJob(it) }
    }
}
