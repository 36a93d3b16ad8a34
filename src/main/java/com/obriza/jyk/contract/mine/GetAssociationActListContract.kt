/*
 * Pairs a view that receives a list of MyActInfo with an abstract presenter built on MineModel.
 * The presenter's fetch call is paged by an Int page index.
 */
package com.obriza.jyk.contract.mine

import com.obriza.jyk.data.mine.MyActInfo
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

class GetAssociationActListContract {
    interface View: BaseView{
        fun showAssociationActList(list: List<MyActInfo>)
    }
    abstract class Presenter(view: View, model: MineModel): BasePresenter<View, MineModel>(view, model) {
        abstract fun getAssociationAcList(pageIndex: Int)
    }
}
