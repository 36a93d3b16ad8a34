/*
 * Pairs a view that receives a list of MyVisitorInfo with an abstract presenter built on
 * MineModel. The presenter's fetch call is paged by an Int page index.
 */
package com.obriza.jyk.contract.mine

import com.obriza.jyk.data.mine.MyVisitorInfo
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetVisitorListContract {
    interface View: BaseView{
        fun showVisitorList(list: List<MyVisitorInfo>)
    }
    abstract class Presenter(view: View, model: MineModel): BasePresenter<View, MineModel>(view, model) {
        abstract fun getVisitorList(pageIndex: Int)
    }
}
