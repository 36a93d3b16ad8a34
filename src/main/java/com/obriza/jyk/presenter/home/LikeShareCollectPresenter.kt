/*
 * Applies or cancels a like, share or collect operation on a dynamic item through HomeModel, each
 * in its own coroutine. Results go back to the view, and failures pass their message to showError.
 */
package com.obriza.jyk.presenter.home

import com.obriza.jyk.contract.home.LikeShareCollectContract
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope

class LikeShareCollectPresenter (view: LikeShareCollectContract.View, model: HomeModel) :
    LikeShareCollectContract.Presenter(view, model) {

    /**
     * The id and operateType are passed back to the view unchanged, so the view can tell which
     * item's operation succeeded.
     */
    override fun likeShareCollect(dynamicActivityId:String,operateType:Int) {
        // The start and finally blocks are empty, so no progress indicator appears. The success
        // callback runs only if the model call returns without throwing.
        setJob(RxLifeScope().launch({
            HomeModel.likeShareCollect(dynamicActivityId,operateType)
            view?.showLikeShareCollectSuccess(dynamicActivityId, operateType)
        },{
            view?.showError(it.getMsg())
        },{
        },{
        }))
    }

    /**
     * Undoes the operation selected by operateType and passes the same id and type to the
     * cancel-success callback.
     */
    override fun cancelLikeCollect(dynamicActivityId:String,operateType:Int) {
        setJob(RxLifeScope().launch({
            HomeModel.cancelLikeCollect(dynamicActivityId,operateType)
            view?.showCancelLikeShareCollectSuccess(dynamicActivityId, operateType)
        },{
            view?.showError(it.getMsg())
        },{
        },{
        }))
    }
}
