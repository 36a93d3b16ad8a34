/*
 * Saves edited profile data through the model, then notifies the view and posts an
 * EditPersonalInfoEvent on the default EventBus so other subscribers can react. Progress and error
 * messages go to the view.
 */
package com.obriza.jyk.presenter.mine

import com.obriza.jyk.contract.mine.EditPersonInfoContract
import com.obriza.jyk.data.event.EditPersonalInfoEvent
import com.obriza.jyk.data.mine.EditUserInfo
import com.obriza.jyk.model.MineModel
import com.ixsazo.commonlib.network.getMsg
import com.rxlife.coroutine.RxLifeScope
import org.greenrobot.eventbus.EventBus

class EditPersonInfoPresenter(view: EditPersonInfoContract.View, model: MineModel) :
        EditPersonInfoContract.Presenter(view, model) {
    override fun editPersonInfo(editUserInfo: EditUserInfo) {
        setJob(RxLifeScope().launch({
            MineModel.editPersonInfo(editUserInfo)
            view?.showEditPersonSuccess()
            // The event is posted only after the model call succeeds, so subscribers refresh only
            // for an edit that was saved.
            EventBus.getDefault().post(EditPersonalInfoEvent())
        }, { view?.showError(it.getMsg()) }, { view?.showProgress("提交中...") }, { view?.hideProgress() }))
    }
}
