/*
 * Receives JPush SDK callbacks as a JPushMessageReceiver subclass, passing each event to the
 * superclass first and then mostly logging it. Command results with cmd 10000 are decoded into a
 * token and a platform label for logging. Notification button clicks are routed by an action extra
 * string. The only state written outside the class is DebugActivity.alias, set when an alias
 * operation reports success.
 */
package com.obriza.jyk.manager

import android.content.Context
import android.content.Intent
import android.util.Log
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.obriza.jyk.ui.common.DebugActivity

class PushReceiver: JPushMessageReceiver() {

    /**
     * Log tag shared by every log call in this receiver.
     */
    private val TAG = "push"

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        super.onMessage(context, customMessage)
        Log.e(TAG, "[onMessage] $customMessage")

    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        super.onNotifyMessageOpened(context, message)
        Log.e(TAG, "[onNotifyMessageOpened] $message")
    }

    override fun onNotifyMessageDismiss(context: Context, message: NotificationMessage) {
        super.onNotifyMessageDismiss(context, message)
    }

    override fun onNotifyMessageUnShow(context: Context, message: NotificationMessage) {
        super.onNotifyMessageUnShow(context, message)
    }

    override fun onCommandResult(context: Context, cmdMessage: CmdMessage?) {
        super.onCommandResult(context, cmdMessage)
        Log.e(TAG, "[onCommandResult] $cmdMessage")

        // The safe call makes a null cmdMessage compare unequal, so only a non-null message with
        // cmd 10000 and a non-null extra reaches the token branch.
        if (cmdMessage?.cmd == 10000 && cmdMessage.extra != null) {
            // A missing token falls back to empty text, so the log line still prints.
            var token = cmdMessage.extra.getString("token") ?: ""
            // Maps the integer platform code to a label; for example 7, which has no branch of its
            // own, yields the else label.
            val platformName = when (cmdMessage.extra.getInt("platform")) {
                1 -> "小米"
                2 -> "华为"
                3 -> "魅族"
                4 -> "OPPO"
                5 -> "VIVO"
                6 -> "ASUS"
                8 -> "FCM"
                else -> "unkown"
            }
            Log.e(TAG, "获取到 $platformName 的token:$token")
        }
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        super.onNotifyMessageArrived(context, message)
        Log.e(TAG, "[onNotifyMessageArrived] $message")

    }

    override fun onMultiActionClicked(context: Context, intent: Intent) {
        super.onMultiActionClicked(context, intent)
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮")
        // Reads the action extra attached to the tapped button; missing extras or a missing key
        // gives null and ends the callback early.
        val nActionExtra = intent.extras?.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Only the value my_extra1 gets its own log; any other value is ignored.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一")
        }
    }

    override fun onNotificationSettingsCheck(context: Context, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
    }

    override fun onTagOperatorResult(context: Context, message: JPushMessage) {
        super.onTagOperatorResult(context, message)
        val sequence = message.sequence
        val tags = message.tags
    }

    override fun onCheckTagOperatorResult(context: Context, message: JPushMessage) {
        super.onCheckTagOperatorResult(context, message)
        val sequence = message.sequence
        val tags = message.tags
        // errorCode 0 counts as success; any other code is appended to the failure log.
        if (message.errorCode == 0) {
            Log.e(TAG, "tags = $tags" + "相关操作成功")
        } else {
            Log.e(TAG, "tags = $tags" + "相关操作失败" + message.errorCode)
        }
    }

    override fun onAliasOperatorResult(context: Context, message: JPushMessage) {
        super.onAliasOperatorResult(context, message)
        val sequence = message.sequence
        val alias = message.alias
        if (message.errorCode == 0) {
            Log.e(TAG, "Alias = $alias" + "相关操作成功" + " sequence = $sequence")
            // Success publishes the alias to DebugActivity's shared alias field; a failed
            // operation leaves the previous value in place.
            DebugActivity.alias = alias
        } else {
            Log.e(TAG, "Alias = $alias" + "相关操作失败" + message.errorCode + " sequence = $sequence")
        }
    }

    override fun onMobileNumberOperatorResult(context: Context, message: JPushMessage) {
        super.onMobileNumberOperatorResult(context, message)
        val sequence = message.sequence
        val mobileNumber = message.mobileNumber
    }
}
