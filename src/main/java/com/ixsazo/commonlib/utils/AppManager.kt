/*
 * Process-wide list of activities, created eagerly and reached through getAppManager.
 */
package com.ixsazo.commonlib.utils

import android.app.Activity
import java.util.Stack

/**
 * Activity 栈：BaseActivity 在 onCreate 时入栈，onDestroy 时出栈
 * @className: com.ixsazo.commonlib.utils.AppManager
 */
class AppManager private constructor() {
    /**
     * Holds strong references, so an activity stays reachable until destroyActivity removes it.
     */
    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun destroyActivity(activity: Activity) {
        // Removes the first equal entry; an activity not in the stack is ignored.
        activityStack.remove(activity)
    }

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getAppManager(): AppManager = instance
    }
}
