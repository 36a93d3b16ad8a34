/*
 * Follows the row's member at once, with no confirmation. It then stores that row's adapter
 * position in the host activity's followPosition.
 */
package com.obriza.jyk.ui.home

import android.view.View
import com.obriza.jyk.data.home.ActivityMemberInfo
import com.chad.library.adapter.base.BaseViewHolder

internal class FollowClickListener(
    private val adapter: ActDetailActivity.PersonAdapter,
    private val item: ActivityMemberInfo,
    private val helper: BaseViewHolder,
) : View.OnClickListener {

    override fun onClick(view: View) {
        //添加关注
        val presenter = getFollowPresenter(adapter.activity)
        // A null userId is sent as an empty string.
        presenter.followUser(item.userId.orEmpty())
        adapter.activity.followPosition = helper.adapterPosition
    }
}
