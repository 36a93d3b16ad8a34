/*
 * Pairs a view that receives one PersonalProfileInfo with an abstract presenter built on
 * MineModel. The presenter's fetch call selects the profile by a user id string.
 */
package com.obriza.jyk.contract.mine

import com.obriza.jyk.data.mine.PersonalProfileInfo
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetUserInfoContract {
    interface View: BaseView{
        fun showUserInfo(info: PersonalProfileInfo)
    }
    abstract class Presenter(view: View, model: MineModel): BasePresenter<View, MineModel>(view, model) {
        abstract fun getUserInfo(userId: String)
    }
}
