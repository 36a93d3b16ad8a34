/*
 * Sends a new activity's details to HomeModel inside a coroutine and reports back to the view. The
 * view first gets a progress message, then either the returned info or the error's message, and
 * finally has its progress hidden.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.PublishActContract
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.msg
import com.rxlife.coroutine.RxLifeScope

class PublishActPresenter(view: PublishActContract.View, model: HomeModel) :
    PublishActContract.Presenter(view, model) {
    override fun publishActivity(
        clubId: String,
        personOrClub: Int,
        activityName: String,
        content: String,
        imageList: List<String>,
        videoUrl: String,
        typeName: String,
        typeId: String,
        startTime: String,
        endTime: String,
        actPlace: String,
        maxNum: String,
        latitude: String,
        longitude: String,
        address: String,
        groupId: String
    ) {
        // The four lambdas given to launch serve as the body, error handler, start step and final
        // step, so hideProgress runs after both success and failure.
        setJob(RxLifeScope().launch({
            val info = HomeModel.publishActivity(
                clubId,
                personOrClub,
                activityName,
                content,
                imageList,
                videoUrl,
                typeName,
                typeId,
                startTime,
                endTime,
                actPlace,
                maxNum,
                latitude,
                longitude,
                address,
                groupId
            )
            // view is nullable, so when it is null the result is dropped and no callback runs.
            view?.showPublishActivitySuccess(info)
        }, { view?.showError(it.msg) }, {
            view?.showProgress("发布活动中...")
        }, {
            view?.hideProgress()
        }))
    }
}
