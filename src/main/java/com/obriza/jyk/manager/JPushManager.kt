/*
 * Wraps the JPush SDK behind one object. initPush must be called before the other calls. Most
 * methods use MyApplication.instance as the context instead of taking one. Alias, tag and
 * mobile-number calls return nothing here, so any result has to arrive through JPush's own
 * callbacks.
 */
package com.obriza.jyk.manager

import android.content.Context
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.ups.JPushUPSManager
import cn.jpush.android.ups.UPSTurnCallBack
import com.obriza.jyk.MyApplication

object JPushManager {
    /**
     * Switches off SDK debug logging before starting the SDK.
     */
    fun initPush(context: Context) {
        JPushInterface.setDebugMode(false)
        JPushInterface.init(context)
    }

    /**
     * The ID may be empty until the SDK has registered with the server.
     */
    fun getRegistrationID(): String {
        return JPushInterface.getRegistrationID(MyApplication.instance)
    }

    fun clearAllNotifications() {
        JPushInterface.clearAllNotifications(MyApplication.instance)
    }

    /**
     * Goes through JPushUPSManager, a separate path from stopPush below.
     */
    fun turnOffPush(context: Context) {
        JPushUPSManager.turnOffPush(context, UPSTurnCallBack { result ->
            val code = result.returnCode
        })
    }

    fun turnOnPush(context: Context) {
        JPushUPSManager.turnOnPush(context, UPSTurnCallBack { result ->
            val code = result.returnCode
        })
    }

    /**
     * Unlike turnOffPush, this uses JPushInterface and can be reversed with resumePush.
     */
    fun stopPush(context: Context) {
        JPushInterface.stopPush(context)
    }

    fun resumePush(context: Context) {
        JPushInterface.resumePush(context)
    }

    fun isPushStopped(context: Context): Boolean {
        return JPushInterface.isPushStopped(context)
    }

    /**
     * The sequence number is passed to JPush unchanged, so its callback can be matched to this
     * request.
     */
    fun setAlias(sequence: Int, alias: String) {
        JPushInterface.setAlias(MyApplication.instance, sequence, alias)
    }

    fun deleteAlias(sequence: Int) {
        JPushInterface.deleteAlias(MyApplication.instance, sequence)
    }

    fun getAlias(sequence: Int) {
        JPushInterface.getAlias(MyApplication.instance, sequence)
    }

    /**
     * Replaces all tags, while addTags and deleteTags only change the ones given.
     */
    fun setTags(sequence: Int, tags: Set<String>) {
        JPushInterface.setTags(MyApplication.instance, sequence, tags)
    }

    fun addTags(sequence: Int, tags: Set<String>) {
        JPushInterface.addTags(MyApplication.instance, sequence, tags)
    }

    fun deleteTags(sequence: Int, tags: Set<String>) {
        JPushInterface.deleteTags(MyApplication.instance, sequence, tags)
    }

    fun cleanTags(sequence: Int) {
        JPushInterface.cleanTags(MyApplication.instance, sequence)
    }

    fun getAllTags(sequence: Int) {
        JPushInterface.getAllTags(MyApplication.instance, sequence)
    }

    fun checkTagBindState(sequence: Int, tag: String) {
        JPushInterface.checkTagBindState(MyApplication.instance, sequence, tag)
    }

    fun setMobileNumber(sequence: Int, mobileNumber: String) {
        JPushInterface.setMobileNumber(MyApplication.instance, sequence, mobileNumber)
    }

    /**
     * JPush reports an int status here. Only 1 counts as enabled, so any other value gives false.
     */
    fun isNotificationEnabled(): Boolean {
        return JPushInterface.isNotificationEnabled(MyApplication.instance) == 1
    }

    fun goToAppNotificationSettings() {
        JPushInterface.goToAppNotificationSettings(MyApplication.instance)
    }

}
