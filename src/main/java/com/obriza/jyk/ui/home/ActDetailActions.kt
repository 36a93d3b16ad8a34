/*
 * Top-level helpers that let the detail page's click handlers reach its follow, unfollow and join
 * presenters. Each getter is a plain property read at call time.
 */
package com.obriza.jyk.ui.home

import android.content.Context
import com.obriza.jyk.presenter.home.JoinToActivityPresenter
import com.obriza.jyk.presenter.mine.CancelFollowUserPresenter
import com.obriza.jyk.presenter.mine.FollowUserPresenter

// 活动详情页的点击事件（CancelFollowClickListener 等）取用该页的 presenter

internal fun getCancelFollowPresenter(activity: ActDetailActivity): CancelFollowUserPresenter =
    activity.cancelFollowPresenter

internal fun getFollowPresenter(activity: ActDetailActivity): FollowUserPresenter =
    activity.followPresenter

internal fun getJoinPresenter(activity: ActDetailActivity): JoinToActivityPresenter =
    activity.joinPresenter

// 前往实名认证
internal fun certificationClickListener(context: Context) {
    // A new action object is built and invoked on every call.
    StartRealNameAuthAction(context).invoke()
}
