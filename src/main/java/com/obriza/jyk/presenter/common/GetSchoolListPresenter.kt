/*
 * Loads the schools that match a keyword in a coroutine started from a new RxLifeScope. It then
 * gives the list to the view, or passes the error's message to showError.
 */
package com.obriza.jyk.presenter.common

import com.obriza.jyk.contract.common.GetSchoolListContract
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class GetSchoolListPresenter(view: GetSchoolListContract.View, model: CommonModel) : GetSchoolListContract.Presenter(view, model) {
    override fun getSchoolList(keywords: String) {
        // The start and finish callbacks are empty, so this request never shows or hides progress.
        // The launched job is stored in the inherited job field.
        job = RxLifeScope().launch({
            // The call goes through CommonModel itself, not through the model given to the
            // constructor. A null view skips the call.
            view?.showSchoolList(CommonModel.getSchoolList(keywords))
        }, {
            view?.showError(it.msg)
        }, {
        }, {
        })
    }
}
