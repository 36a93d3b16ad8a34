/*
 * Deletes one of the user's own dynamics by id through HomeModel inside a lifecycle-bound
 * coroutine and reports the outcome to the view.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.DeleteMyDynamicContract
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

/**
 * 删除动态(自己的)
 */
class DeleteMyDynamicPresenter(
    view: DeleteMyDynamicContract.View,
    model: HomeModel
) : DeleteMyDynamicContract.Presenter(view, model) {
    override fun deleteMyDynamic(dynamicActivityId: String) {
        // The lambdas run as start (progress shown), then the request, then the error handler if
        // it threw, then finally, which hides progress on both outcomes.
        setJob(
            RxLifeScope().launch(
                {
                    HomeModel.deleteMyDynamic(dynamicActivityId)
                    view?.showDeleteMyDynamic()
                }, {
                    view?.showError(it.getMsg())
                }, {
                    view?.showProgress("删除中...")
                }, {
                    view?.hideProgress()
                }
            )
        )
    }


}
