/*
 * Pairs a view that receives a list of AssociationInfo with an abstract presenter built on
 * MineModel. The presenter's fetch call is paged by an Int page index.
 */
package com.obriza.jyk.contract.mine

import com.obriza.jyk.data.mine.AssociationInfo
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetMyCreateAssociationListContract {
    interface View: BaseView{
        fun showMyAssociationList(list: List<AssociationInfo>)
    }
    abstract class Presenter(view: View, model: MineModel) : BasePresenter<View, MineModel>(view, model) {
        abstract fun getMyCreateAssociationList(pageIndex: Int)
    }
}
