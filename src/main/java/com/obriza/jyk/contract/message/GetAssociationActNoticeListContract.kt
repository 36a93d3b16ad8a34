/*
 * Pairs a View that receives one PageList of AssociationActNoticeInfo with an abstract Presenter
 * built from that View and a MessageModel.
 */
package com.obriza.jyk.contract.message

import com.obriza.jyk.data.message.AssociationActNoticeInfo
import com.obriza.jyk.model.MessageModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.commonlib.network.PageList

/**
 * 查询社团活动消息列表的接口类
 */
interface GetAssociationActNoticeListContract {
    interface View: BaseView{
        /**
         * 获取到社团活动消息的回调
         */
        fun showMessageNoticeList(list: PageList<AssociationActNoticeInfo>)
    }
    /**
     * The request takes only pageIndex, so the caller keeps track of which page to ask for.
     */
    abstract class Presenter(view: View, model: MessageModel)
        : BasePresenter<View, MessageModel>(view, model) {

        /**
         * 获取社团活动消息的列表
         */
        abstract fun getAssociationActNoticeList(pageIndex: Int)

    }
}
