/*
 * Pairs a view that receives a list of MyActInfo with an abstract presenter built on MineModel.
 * The presenter's fetch call is paged by an Int page index.
 */
package com.obriza.jyk.contract.mine

import com.obriza.jyk.data.mine.MyActInfo
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

class GetPersonActListContract {
    interface View: BaseView{
        fun showPersonalActList(list: List<MyActInfo>)
    }
    abstract class Presenter(view: View, model: MineModel): BasePresenter<View, MineModel>(view, model) {
        abstract fun getPersonActList(pageIndex: Int)
    }
}
