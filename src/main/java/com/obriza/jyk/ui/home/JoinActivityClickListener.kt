/*
 * After a confirmation dialog, signs up for the activity identified by the host screen's actId.
 * Declining the dialog sends nothing.
 */
package com.obriza.jyk.ui.home

import android.view.View
import com.ixsazo.commonlib.utils.PopupHelper

//报名活动的点击事件
internal class JoinActivityClickListener(private val activity: ActDetailActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        PopupHelper.showConfirmDialog(activity, "提示", "确定要报名该活动吗？",
            confirmListener = {
                //报名
                val presenter = getJoinPresenter(activity)
                presenter.joinToActivity(activity.actId)
            }
        )
    }
}
