package com.obriza.jyk.contract.home

import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface LikeShareCollectContract {
    /**
     * Both callbacks carry the item's id and the operateType, so one view can tell which item and
     * whether its like, share or collect changed, even with several requests in flight.
     */
    interface View: BaseView{

        /**
         * 点赞 分享 收藏成功
         */
        fun showLikeShareCollectSuccess(dynamicActivityId: String, operateType: Int)
        /**
         * 取消点赞 分享 收藏成功
         */
        fun showCancelLikeShareCollectSuccess(dynamicActivityId: String, operateType: Int)
    }

    /**
     * cancelLikeCollect takes the same two parameters as likeShareCollect, including the
     * operateType.
     */
    abstract class Presenter(view: View, model: HomeModel): BasePresenter<View, HomeModel>(view, model){

        /**
         * 点赞 分享 收藏
         */
        abstract fun likeShareCollect(dynamicActivityId: String, operateType: Int)

        /**
         * 取消点赞 分享 收藏
         */
        abstract fun cancelLikeCollect(dynamicActivityId: String, operateType: Int)
    }
}
