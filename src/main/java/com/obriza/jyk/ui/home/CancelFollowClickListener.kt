/*
 * Asks for confirmation before unfollowing the member in an adapter row. Only after confirming
 * does it send the request and record that row's position on the host activity.
 */
package com.obriza.jyk.ui.home

import android.view.View
import com.obriza.jyk.data.home.ActivityMemberInfo
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.utils.PopupHelper

internal class CancelFollowClickListener(
    private val adapter: ActDetailActivity.PersonAdapter,
    private val item: ActivityMemberInfo,
    private val helper: BaseViewHolder,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Dismissing without confirming changes nothing. A null userId is sent as an empty string.
        PopupHelper.showConfirmDialog(adapter.activity, "提示", "取消关注吗？", confirmListener = {
            //取消关注
            val presenter = getCancelFollowPresenter(adapter.activity)
            presenter.cancelFollowUser(item.userId.orEmpty())
            //保存位置
            adapter.activity.followPosition = helper.adapterPosition
        })
    }
}
