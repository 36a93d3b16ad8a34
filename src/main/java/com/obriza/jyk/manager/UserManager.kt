/*
 * Keeps the signed-in user's account record, profile, location, notice list, draft activity and
 * dynamic, and several app flags in shared preferences, mostly as Gson JSON strings under fixed
 * keys. Account info and location are also held in memory. Their save methods set the field and
 * write storage, and their getters read storage only while the field is null. Most account getters
 * go through getUserInfo and fall back to an empty string, and login state needs both a user id
 * and an IM user name. loginOut clears the account data, profile, notices, unread flag, nickname,
 * avatar and both drafts, but leaves location, login phone and the run and permission flags as
 * they are.
 */
package com.obriza.jyk.manager

import android.text.TextUtils
import com.obriza.jyk.data.UserInfo
import com.obriza.jyk.data.home.EditActivityInfo
import com.obriza.jyk.data.home.EditDynamicInfo
import com.obriza.jyk.data.home.UserLocationInfo
import com.obriza.jyk.data.mine.MessageNoticeInfo
import com.obriza.jyk.data.mine.PersonalProfileInfo
import com.obriza.jyk.model.MineModel
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.base.BaseApplication
import com.ixsazo.commonlib.utils.GsonUtil
import com.ixsazo.commonlib.utils.SharedPreferencesUtil
import com.rxlife.coroutine.RxLifeScope

object UserManager {
    private const val KEY_LOGIN_PHONE = "loginPhone"

    private const val KEY_USER_INFO = "user_info"
    private const val KEY_PERSONAL_PROFILE_INFO = "key_personal_profile_info"
    private const val KEY_MESSAGE_NOTICE = "key_message_notice"
    private const val KEY_USER_LOCATION = "user_location"

    private const val KEY_USER_NICKNAME = "user_nickname"
    private const val KEY_USER_AVATAR = "user_avatar"

    private const val KEY_FIRST_PUBLISH_ACTIVITY = "firstPublishActivity"
    private const val KEY_HAS_UNREAD_MESSAGE = "unreadMessage"

    private const val FIRST_RUN = "2first_run"
    private const val AGREE_PERMISSION = "agree_permission"

    /**
     * In-memory copy of the stored UserInfo. While it is null, getUserInfo reloads it from
     * storage; after clearUserInfo the stored string is empty, so it stays null.
     */
    private var userInfo: UserInfo? = null

    /**
     * Holds only what saveLocation set or getUserLocation loaded. Reading this property never
     * touches storage, so it stays null until one of those two runs.
     */
    @get:JvmName("userLocationValue") var userLocation: UserLocationInfo? = null; private set
    // Property forms of the getters below (their own JVM names keep them apart from the getX() methods)
    val userId: String @JvmName("userIdValue") get() = getUserId()
    val userNickName: String @JvmName("userNickNameValue") get() = getUserNickName()
    val userAvatar: String @JvmName("userAvatarValue") get() = getUserAvatar()
    val userPhone: String @JvmName("userPhoneValue") get() = getUserPhone()
    val imUserName: String @JvmName("imUserNameValue") get() = getIMUserName()
    val personalInfo: PersonalProfileInfo? @JvmName("personalInfoValue") get() = getPersonalInfo()
    val editDynamic: EditDynamicInfo? @JvmName("editDynamicValue") get() = getEditDynamic()
    val isLogin: Boolean @JvmName("isLoginValue") get() = isLogin()
    val isCertification: Boolean @JvmName("isCertificationValue") get() = isCertification()
    val isClubCertification: Boolean @JvmName("isClubCertificationValue") get() = isClubCertification()

    private const val KEY_EDIT_ACTIVITY = "editActivity"
    private const val KEY_EDIT_DYNAMIC = "editDynamic"

    /**
     * A null draft is stored as an empty string, which getEditActivity reads back as no draft.
     */
    fun saveEditActivity(editInfo: EditActivityInfo?) {
        val infoJson = if (editInfo == null) {
            ""
        } else {
            GsonUtil.toJson(editInfo)
        }
        SharedPreferencesUtil.putString(BaseApplication.application, "${KEY_EDIT_ACTIVITY}2", infoJson)
    }

    /**
     * Returns null both when no draft is stored and when the stored JSON fails to parse, so a
     * broken draft is dropped instead of thrown to the caller.
     */
    fun getEditActivity(): EditActivityInfo? {
        val editInfoJson = SharedPreferencesUtil.getString(BaseApplication.application, "${KEY_EDIT_ACTIVITY}2", "")
        return if (!editInfoJson.isNullOrEmpty()) {
            try {
                GsonUtil.fromJson(editInfoJson, EditActivityInfo::class.java)
            } catch (e: Exception) {
                null
            }
        } else null
    }

    /**
     * Same empty-string convention as saveEditActivity, under the dynamic draft key.
     */
    fun saveEditDynamic(editInfo: EditDynamicInfo?) {
        val infoJson = if (editInfo == null) {
            ""
        } else {
            GsonUtil.toJson(editInfo)
        }
        SharedPreferencesUtil.putString(
            BaseApplication.application,
            "${KEY_EDIT_DYNAMIC}2",
            infoJson
        )
    }

    fun getEditDynamic(): EditDynamicInfo? {
        val editInfoJson = SharedPreferencesUtil.getString(
            BaseApplication.application,
            "${KEY_EDIT_DYNAMIC}2",
            ""
        )
        return if (!editInfoJson.isNullOrEmpty()) {
            try {
                GsonUtil.fromJson(editInfoJson, EditDynamicInfo::class.java)
            } catch (e: Exception) {
                null
            }
        } else null
    }

    fun saveLoginPhone(loginPhone: String) {
        SharedPreferencesUtil.putString(BaseApplication.application, KEY_LOGIN_PHONE, loginPhone)
    }

    fun getLoginPhone(): String {
        return SharedPreferencesUtil.getString(BaseApplication.application, KEY_LOGIN_PHONE, "")
    }

    fun saveUnReadMessage(unReadMessage: Boolean) {
        SharedPreferencesUtil.putBoolean(BaseApplication.application, KEY_HAS_UNREAD_MESSAGE, unReadMessage)
    }

    fun hasUnreadMessage(): Boolean {
        return SharedPreferencesUtil.getBoolean(BaseApplication.application, KEY_HAS_UNREAD_MESSAGE, false)
    }

    /**
     * Sets the cached value before writing, so getUserLocation returns the new location without
     * reading storage.
     */
    fun saveLocation(locationInfo: UserLocationInfo) {
        userLocation = locationInfo
        var infoJson = GsonUtil.toJson(locationInfo)
        SharedPreferencesUtil.putString(BaseApplication.application, KEY_USER_LOCATION, infoJson)
    }

    /**
     * Lazy load: storage is read only while the cache is null, and an empty stored string leaves
     * it null.
     */
    fun getUserLocation(): UserLocationInfo? {
        if (userLocation == null) {
            val locationJson = SharedPreferencesUtil.getString(BaseApplication.application, KEY_USER_LOCATION, "")
            if (!locationJson.isNullOrEmpty()) {
                userLocation = GsonUtil.fromJson(locationJson, UserLocationInfo::class.java)
            }
        }
        return userLocation
    }

    /**
     * Reads and parses the stored profile on every call. With no saved profile, both certification
     * checks return false.
     */
    fun isCertification(): Boolean {
        return getPersonalInfo()?.isCertification ?: false
    }

    /**
     * 创建的协会是否已认证
     */
    fun isClubCertification(): Boolean {
        return getPersonalInfo()?.isClubCertification ?: false
    }

    fun saveMessageNotice(list: List<MessageNoticeInfo>) {
        var json = GsonUtil.toJson(list)
        SharedPreferencesUtil.putString(BaseApplication.application, KEY_MESSAGE_NOTICE, json)
    }

    /**
     * An empty or unparsable stored value ends in an exception, and a null result hitting the !!
     * counts too. Either way the method returns an empty list instead.
     */
    fun getMessageNoticeList(): List<MessageNoticeInfo> {
        var json = SharedPreferencesUtil.getString(BaseApplication.application, KEY_MESSAGE_NOTICE, "")
        return try {
            GsonUtil.jsonToList(json, object : TypeToken<List<MessageNoticeInfo?>?>() {}.type)!!
        } catch (e: Exception) {
            listOf()
        }
    }

    fun saveUserNickName(nickname: String) {
        SharedPreferencesUtil.putString(BaseApplication.application, KEY_USER_NICKNAME, nickname)
    }

    fun getUserNickName(): String {
        return SharedPreferencesUtil.getString(BaseApplication.application, KEY_USER_NICKNAME, "")
    }

    fun saveUserAvatar(avatarUrl: String) {
        SharedPreferencesUtil.putString(BaseApplication.application, KEY_USER_AVATAR, avatarUrl)
    }

    fun getUserAvatar(): String {
        return SharedPreferencesUtil.getString(BaseApplication.application, KEY_USER_AVATAR, "")
    }

    /**
     * Defaults to true when the key was never written, so a fresh install counts as a first
     * publish until saveFirstPublishActivity(false) is called.
     */
    fun isFirstPublishActivity(): Boolean {
        return SharedPreferencesUtil.getBoolean(BaseApplication.application, KEY_FIRST_PUBLISH_ACTIVITY, true)
    }

    fun saveFirstPublishActivity(first: Boolean) {
        SharedPreferencesUtil.putBoolean(BaseApplication.application, KEY_FIRST_PUBLISH_ACTIVITY, first)
    }

    /**
     * Also defaults to true, while isAgreePermission below defaults to false until
     * saveAgreePermission stores a value.
     */
    fun isFirstRun(): Boolean {
        return SharedPreferencesUtil.getBoolean(BaseApplication.application, FIRST_RUN, true)
    }

    fun saveFirstRun(first: Boolean) {
        SharedPreferencesUtil.putBoolean(BaseApplication.application, FIRST_RUN, first)
    }

    fun isAgreePermission(): Boolean {
        return SharedPreferencesUtil.getBoolean(BaseApplication.application, AGREE_PERMISSION, false)
    }

    /**
     * 保存是否同意权限
     */
    fun saveAgreePermission(agree: Boolean) {
        return SharedPreferencesUtil.putBoolean(BaseApplication.application, AGREE_PERMISSION, agree)
    }

    /**
     * Both userId and imUserName must be non-empty. A stored user with a token but no IM user
     * name, for example, is not logged in.
     */
    fun isLogin(): Boolean {
        val user = getUserInfo()
        return user != null && !TextUtils.isEmpty(user.userId) && !TextUtils.isEmpty(user.imUserName)
    }

    fun savePersonalInfo(personalInfo: PersonalProfileInfo) {
        val json = GsonUtil.toJson(personalInfo)
        SharedPreferencesUtil.putString(BaseApplication.application, KEY_PERSONAL_PROFILE_INFO, json)
    }

    /**
     * Not cached: each call reads and parses the stored JSON. Because clearUserInfo writes an
     * empty string, this returns null afterwards.
     */
    fun getPersonalInfo(): PersonalProfileInfo? {
        val json = SharedPreferencesUtil.getString(BaseApplication.application, KEY_PERSONAL_PROFILE_INFO, "")
        return if (json.isNotEmpty()) {
            GsonUtil.fromJson(json, PersonalProfileInfo::class.java)
        } else {
            null
        }
    }

    /**
     * Keeps the in-memory copy and storage in step, so later getters skip parsing until
     * clearUserInfo runs.
     */
    fun saveUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
        val userInfoJson = GsonUtil.toJson(userInfo)
        SharedPreferencesUtil.putString(BaseApplication.application, KEY_USER_INFO, userInfoJson)
    }

    private fun getUserInfo(): UserInfo? {
        if (userInfo == null) {
            val userInfoJson = SharedPreferencesUtil.getString(BaseApplication.application, KEY_USER_INFO, "")
            if (!userInfoJson.isNullOrEmpty()) {
                userInfo = GsonUtil.fromJson(userInfoJson, UserInfo::class.java)
            }
        }
        return userInfo
    }

    /**
     * Nulls the cache first so getUserInfo falls through to the now-empty stored string and
     * returns null, which makes isLogin false.
     */
    fun clearUserInfo() {
        userInfo = null
        SharedPreferencesUtil.putString(BaseApplication.application, KEY_USER_INFO, "")
        SharedPreferencesUtil.putString(BaseApplication.application, KEY_PERSONAL_PROFILE_INFO, "")
    }

    /**
     * Each account getter maps a missing user or a null field to an empty string. getUserPhone,
     * for example, returns "" both before login and for a user without a phone.
     */
    fun getIMUserName(): String {
        return if (getUserInfo() == null) {
            ""
        } else getUserInfo()!!.imUserName ?: ""
    }

    fun getImUserPwd(): String {
        return if (getUserInfo() == null) "" else getUserInfo()!!.imPassword ?: ""
    }

    fun getUserId(): String {
        return if (getUserInfo() == null) "" else getUserInfo()!!.userId ?: ""
    }

    fun getToken(): String {
        return getUserInfo()?.token ?: ""
    }

    fun getUserPhone(): String {
        return if (getUserInfo() == null) "" else getUserInfo()?.phone ?: ""
    }

    /**
     * Fetches the profile for the current user id in a new coroutine and stores it. The method
     * returns before the fetch finishes, so getPersonalInfo called right away may still return the
     * earlier profile. It is skipped when not logged in, so getUserId is non-empty whenever a
     * fetch starts.
     */
    fun getPersonalInfoFromServer() {
        if (!isLogin()) {
            return
        }
        RxLifeScope().launch {
            MineModel.getUserInfo(getUserId()).apply {
                UserManager.savePersonalInfo(this)
            }
        }
    }

    /**
     * Account and profile data are cleared first, then notices and the unread flag, then the push
     * notifications and alias, then nickname, avatar and drafts.
     */
    fun loginOut() {
        clearUserInfo()
        saveMessageNotice(listOf())
        saveUnReadMessage(false)
        JPushManager.clearAllNotifications()
        JPushManager.deleteAlias(3)
        saveUserNickName("")
        saveUserAvatar("")
        // 清除本地编辑中的活动和动态
        saveEditActivity(null)
        saveEditDynamic(null)
    }
}
