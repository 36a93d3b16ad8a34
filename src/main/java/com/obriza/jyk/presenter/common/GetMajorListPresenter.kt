/*
 * Fetches the major list for the given schoolId in a coroutine on a new RxLifeScope, handing the
 * job to setJob.
 */
package com.obriza.jyk.presenter.common

import com.obriza.jyk.contract.common.GetMajorListContract
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class GetMajorListPresenter(view: GetMajorListContract.View, model: CommonModel) :
    GetMajorListContract.Presenter(view, model) {

    override fun getMajorList(schoolId: String) {
        setJob(RxLifeScope().launch({
            val list = CommonModel.getMajorList(schoolId)
            view?.showMajorList(list)
        }, {
            // A failure reaches the view only as the throwable's getMsg() text.
            view?.showError(it.getMsg())
        }, {}, {}))
    }
}
