/*
 * Pairs a no-argument success callback on View with an abstract Presenter built from that View and
 * a HomeModel.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

/**
 * 发布动态
 */
interface PublishDynamicContract {
    interface View: BaseView{

        /**
         * 发表动态成功
         */
        fun showPublishDynamicSuccess()

    }

    /**
     * Coordinates arrive as latitude and longitude Strings beside the address text, together with
     * an image list and a single video URL.
     */
    abstract class Presenter(view: View, model: HomeModel)
        : BasePresenter<View, HomeModel>(view, model) {

        /**
         * 发布动态
         */
        abstract fun publishDynamic(content: String, imageList: List<String>, videoUrl: String,
                                    latitude: String, longitude: String, address: String)
    }
}
