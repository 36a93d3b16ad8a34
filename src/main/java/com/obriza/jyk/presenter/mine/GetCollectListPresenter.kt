/*
 * Loads one page of a user's collected items from MineModel in a coroutine and hands the view
 * either the list or the failure's msg text.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.GetCollectListContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class GetCollectListPresenter(
    view: GetCollectListContract.View, model: MineModel
) : GetCollectListContract.Presenter(view, model) {

    override fun getCollectList(userId: String, pageNum: Int) {
        setJob(
            RxLifeScope().launch({
                // Inside apply, this is the fetched list, which goes straight to
                // showMyCollectList.
                MineModel.getCollectList(userId,pageNum).apply {
                    view?.showMyCollectList(this)
                }
            }, {
                view?.showError(it.msg)
            }, {

            }, {
                view?.hideProgress()
            })
        )
    }
}
