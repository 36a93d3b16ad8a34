/*
 * Posts a dynamic with its text, media and location through HomeModel in a coroutine, and tells
 * the view only that it succeeded, since the call's result is not kept.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.PublishDynamicContract
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class PublishDynamicPresenter(view: PublishDynamicContract.View, model: HomeModel) :
    PublishDynamicContract.Presenter(view, model) {
    override fun publishDynamic(
        content: String,
        imageList: List<String>,
        videoUrl: String,
        latitude: String,
        longitude: String,
        address: String
    ) {
        setJob(RxLifeScope().launch({
            HomeModel.publishDynamic(content, imageList, videoUrl, latitude, longitude, address)
            // Reached only when publishDynamic returns without throwing; a thrown error goes to
            // showError instead.
            view?.showPublishDynamicSuccess()
        }, { view?.showError(it.msg) }, {
            view?.showProgress("发布动态中...")
        }, {
            view?.hideProgress()
        }))
    }
}
