/*
 * Requests an SMS verification code and, once the request returns, starts a countdown on the
 * supplied TextView. The view shows progress during the call. The timer is kept in a field so
 * destroy can cancel it before the base cleanup runs.
 */
package com.obriza.jyk.presenter

import android.widget.TextView
import com.obriza.jyk.contract.GetSmsCodeContract
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.utils.CountDownTimerUtil
import com.ixsazo.commonlib.network.getMsg
import com.ixsazo.commonlib.utils.ToastUtils
import com.rxlife.coroutine.RxLifeScope

class GetSmsCodePresenter(
    view: GetSmsCodeContract.View,
    model: CommonModel,
    textView: TextView
) :
    GetSmsCodeContract.Presenter(view, model) {

    private var countDownTimer: CountDownTimerUtil? = null

    private var textView: TextView? = textView

    override fun getAuthCode(type: Int, phone: String) {
        RxLifeScope().launch({
            CommonModel.getAuthCode(type, phone)
            // A total of 60000 ms with a 1000 ms tick gives sixty ticks. The timer is built only
            // if getAuthCode did not throw.
            countDownTimer = CountDownTimerUtil(textView, 60000, 1000)
            countDownTimer!!.start()
            ToastUtils.showShort("验证码发送成功")
        }, {
            view?.showError(it.getMsg())
        }, {
            view?.showProgress("正在获取验证码...")
        }, {
            // This runs in the finally slot, so the progress is hidden after both success and
            // failure.
            view?.hideProgress()
        })?.let {
            setJob(it)
        }
    }


    override fun destroy() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }

        super.destroy()
    }

}
