/*
 * Ties a presenter that takes no arguments, built on CommonModel, to a view that receives one
 * MineInfo for the personal page through showMinePageInfo.
 */
package com.obriza.jyk.contract

import com.obriza.jyk.data.mine.MineInfo
import com.obriza.jyk.model.CommonModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetMinePageDataContract {

    interface View : BaseView {
        fun showMinePageInfo(info: MineInfo)
    }

    abstract class Presenter(view: View, model: CommonModel) :
        BasePresenter<View, CommonModel>(view, model) {
        abstract fun getMinePageData()
    }

}
