/*
 * Sends a feedback submission (type, text, image list) and relays progress, success or error to
 * the view.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.SuggestContract
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class SuggestPresenter(view: SuggestContract.View, model: MineModel) :
    SuggestContract.Presenter(view, model) {
    override fun suggest(
        suggestType: String,
        content: String,
        imageList: List<String>
    ) {
        // The lambdas run as body, error, start and finish hooks, so progress hides after both
        // success and failure.
        job = RxLifeScope().launch({
            MineModel.suggest(suggestType, content, imageList)
            view?.showSuggestSuccess()
        }, {
            view?.showError(it.msg)
        }, {
            view?.showProgress("提交中...")
        }, {
            view?.hideProgress()
        })
    }
}
