/*
 * Pairs a view that receives a list of MyAssociationInfo with an abstract presenter built on
 * MineModel. Its fetch call takes no page index, so the list is unpaged.
 */
package com.obriza.jyk.contract.mine

import com.obriza.jyk.data.mine.MyAssociationInfo
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetMyAssociationListContract {
    interface View: BaseView{
        fun showClubList(list: List<MyAssociationInfo>)
    }
    abstract class Presenter(view: View, model: MineModel) : BasePresenter<View, MineModel>(view, model) {
        abstract fun getMyAssociationList()
    }
}
