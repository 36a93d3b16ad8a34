/*
 * Pairs a view that receives a list of HomeRecommendMsgInfo with an abstract presenter built on
 * MineModel. Its fetch call takes a user id and a page number.
 */
package com.obriza.jyk.contract.mine

import com.obriza.jyk.data.home.HomeRecommendMsgInfo
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface PersonalActivityContract {
    interface View: BaseView{
        fun showPersonalActList(list: List<HomeRecommendMsgInfo>)
    }
    abstract class Presenter(view: View, model: MineModel): BasePresenter<View, MineModel>(view, model) {
        abstract fun personalActivity(userId: String, pageNum: Int)
    }
}
