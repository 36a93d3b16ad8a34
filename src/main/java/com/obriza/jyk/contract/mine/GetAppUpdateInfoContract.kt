/*
 * Pairs a view that receives one AppUpdateInfo with an abstract presenter built on MineModel. The
 * presenter's fetch call takes no argument, so it sends no request parameters.
 */
package com.obriza.jyk.contract.mine

import com.obriza.jyk.data.mine.AppUpdateInfo
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView

interface GetAppUpdateInfoContract {
    interface View: BaseView {
        fun showAppUpdateInfo(updateInfo: AppUpdateInfo)
    }
    abstract class Presenter(view: View, model: MineModel) : BasePresenter<View, MineModel>(view, model) {
        abstract fun getAppUpdateInfo()
    }

}
