/*
 * Pairs a view that receives a list of PointsSignInfo with an abstract presenter built on
 * MineModel. The fetch call takes no argument, so the list is unpaged.
 */
package com.obriza.jyk.contract.mine

import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetPointsSignListContract {
    interface View: BaseView{
        fun showPersonalActList(list: List<PointsSignInfo>)
    }
    abstract class Presenter(view: View, model: MineModel): BasePresenter<View, MineModel>(view, model) {
        abstract fun getPointsSignList()
    }
}
