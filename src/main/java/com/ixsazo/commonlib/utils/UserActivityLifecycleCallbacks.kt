/*
 * Once registered with the Application, tracks live activities in the order they were created.
 */
package com.ixsazo.commonlib.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 记录存活的 Activity：创建时加入，销毁时移除，最后一个即当前页面
 * @className: com.ixsazo.commonlib.utils.UserActivityLifecycleCallbacks
 */
class UserActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    val activityList: MutableList<Activity> = ArrayList()

    /**
     * Returns the last created activity still alive, which is not necessarily the one in front;
     * returns null when the list is empty.
     */
    fun current(): Activity? = activityList.lastOrNull()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityList.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removes the first equal entry; activities created before registration are not in the
        // list, so removing them does nothing.
        activityList.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
