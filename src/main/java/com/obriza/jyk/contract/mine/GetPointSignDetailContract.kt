/*
 * Pairs a view that receives one PointSignDetail with an abstract presenter built on MineModel.
 * The presenter's fetch call takes no argument and sends no parameters.
 */
package com.obriza.jyk.contract.mine

import com.obriza.jyk.data.mine.PointSignDetail
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetPointSignDetailContract {
    interface View: BaseView {
        fun showPointDetail(detail: PointSignDetail)
    }
    abstract class Presenter(view: View, model: MineModel) : BasePresenter<View, MineModel>(view, model) {
        abstract fun getPointSignDetail()
    }
}
