/*
 * Pairs a View that receives a nullable GroupActMsgInfo, which implementations must handle as
 * possibly null, with an abstract Presenter built from that View and a HomeModel.
 */
package com.obriza.jyk.contract.home

import com.obriza.jyk.data.message.GroupActMsgInfo
import com.obriza.jyk.model.HomeModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

/**
 * 发布活动
 */
interface PublishActContract {
    interface View: BaseView{
        /**
         * 成功发布活动的通知
         */
        fun showPublishActivitySuccess(actInfo: GroupActMsgInfo?)
    }


    /**
     * publishActivity takes sixteen arguments, all Strings except the Int personOrClub and the
     * imageList; numeric values such as maxNum, latitude and longitude are passed as text.
     */
    abstract class Presenter(view: View, model: HomeModel)
        : BasePresenter<View, HomeModel>(view, model) {

        /**
         * 发布活动
         */
        abstract fun publishActivity(clubId: String, personOrClub: Int,
                                     activityName: String, content: String, imageList: List<String>, videoUrl: String,
                                     typeName: String, typeId: String, startTime: String, endTime: String,
                                     actPlace: String, maxNum: String, latitude: String, longitude:String,
                                     address: String, groupId: String)

    }
}
