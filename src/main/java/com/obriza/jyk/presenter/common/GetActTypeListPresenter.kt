/*
 * Fetches the activity type list from CommonModel and passes it to the view, showing progress
 * until the call ends.
 */
package com.obriza.jyk.presenter.common

import com.obriza.jyk.contract.common.GetActTypeListContract
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetActTypeListPresenter(
    view: GetActTypeListContract.View,
    model: CommonModel
) : GetActTypeListContract.Presenter(view, model) {

    override fun getActTypeList() {
        RxLifeScope().launch({
            val actTypeList = CommonModel.getActTypeList()
            view?.showTypeList(actTypeList)
        }, {
            view?.showError(it.getMsg())
        }, {
            view?.showProgress("获取活动类型中...")
        }, {
            // This runs in the finally slot, so the progress is hidden whether the request
            // succeeded or failed.
            view?.hideProgress()
        })?.let {
            setJob(it)
        }
    }
}
