/*
 * Submits edited club details (description, condition, logo URL) for the given club id through
 * HomeModel in a lifecycle-bound coroutine, and shows "submitting" progress until the call ends.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.EditAssociationContract
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class EditAssociationPresenter(
    view: EditAssociationContract.View,
    model: HomeModel
) : EditAssociationContract.Presenter(view, model) {

    override fun editAssociation(desc: String, condition: String, logoUrl: String, clubId: String) {
        setJob(
            RxLifeScope().launch(
                {
                    HomeModel.editAssociation(desc, condition, logoUrl, clubId)
                    view?.showEditAssociationSuccess()
                }, {
                    // On failure the success callback is never reached, and the last lambda still
                    // hides the progress shown at start.
                    view?.showError(it.getMsg())
                }, {
                    view?.showProgress("提交中...")
                }, {
                    view?.hideProgress()
                }
            )
        )
    }


}
