/*
 * Pairs a view that receives a list of PointsInfo with an abstract presenter built on MineModel.
 * The presenter's fetch call is paged by an Int page index.
 */
package com.obriza.jyk.contract.mine

import com.obriza.jyk.data.mine.PointsInfo
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetPointListContract {
    interface View: BaseView{
        fun showPointsList(list: List<PointsInfo>)
    }
    abstract class Presenter(view: View, model: MineModel) : BasePresenter<View, MineModel>(view, model) {
        abstract fun getPointList(pageIndex: Int)
    }
}
