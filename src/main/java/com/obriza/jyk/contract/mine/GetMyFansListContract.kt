/*
 * Pairs a view that receives a list of MyFansPersonInfo with an abstract presenter built on
 * MineModel. Its fetch call is paged by an Int page index.
 */
package com.obriza.jyk.contract.mine

import com.obriza.jyk.data.mine.MyFansPersonInfo
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetMyFansListContract {
    interface View: BaseView{
        fun showMyFansList(list: List<MyFansPersonInfo>)
    }
    abstract class Presenter(view: View, model: MineModel) : BasePresenter<View, MineModel>(view, model) {
        abstract fun getMyFansList(pageIndex: Int)
    }
}
