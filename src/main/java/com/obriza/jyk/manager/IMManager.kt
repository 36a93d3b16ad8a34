/*
 * Wraps the Hyphenate EaseIM chat SDK in one app-wide object. initSdk sets the SDK options and
 * installs the message layouts, a user-profile provider and a connection listener; login and
 * logout run the account session and store the user name and an auto-login flag in
 * SharedPreferences. The auto-login flag also acts as the signed-in gate: the kick-off handler and
 * the profile calls return early when it is false. Partner profiles are cached in jykEaseUserList
 * from DBManager, and getEaseUserListByUserIdList merges server profiles into the database,
 * reloads that cache and posts ConversationRefreshEvent; login and kick-off results are posted to
 * MyApplication.mainHandler.
 */
package com.obriza.jyk.manager

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.obriza.jyk.MyApplication
import com.obriza.jyk.data.db.JYKEaseUser
import com.obriza.jyk.data.event.ConversationRefreshEvent
import com.obriza.jyk.data.event.KickOffEvent
import com.obriza.jyk.data.event.LoginOutSuccessEvent
import com.obriza.jyk.data.event.MessageUnReadEvent
import com.obriza.jyk.ui.im.ChatPresenter
import com.obriza.jyk.ui.im.delegate.ChatTipAdapterDelegate
import com.obriza.jyk.ui.im.delegate.EaseLocationAdapterDelegate
import com.obriza.jyk.ui.im.delegate.GroupNoticeAdapterDelegate
import com.obriza.jyk.ui.im.delegate.GroupTopicAdapterDelegate
import com.obriza.jyk.ui.im.delegate.ShareActAdapterDelegate
import com.hyphenate.EMCallBack
import com.hyphenate.EMConnectionListener
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatManager
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMContactManager
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCursorResult
import com.hyphenate.chat.EMGroup
import com.hyphenate.chat.EMGroupManager
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMOptions
import com.hyphenate.chat.EMUserInfo
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.delegate.EaseCustomAdapterDelegate
import com.hyphenate.easeui.delegate.EaseExpressionAdapterDelegate
import com.hyphenate.easeui.delegate.EaseFileAdapterDelegate
import com.hyphenate.easeui.delegate.EaseImageAdapterDelegate
import com.hyphenate.easeui.delegate.EaseTextAdapterDelegate
import com.hyphenate.easeui.delegate.EaseVideoAdapterDelegate
import com.hyphenate.easeui.delegate.EaseVoiceAdapterDelegate
import com.hyphenate.easeui.domain.EaseUser
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager
import com.hyphenate.easeui.provider.EaseUserProfileProvider
import com.ixsazo.commonlib.base.BaseApplication
import com.ixsazo.commonlib.utils.SharedPreferencesUtil
import com.ixsazo.commonlib.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object IMManager{
    private val TAG = IMManager::class.java.simpleName
    /**
     * Preference keys: KEY_AUTO_LOGIN backs isAutoLogin and KEY_USER_NAME backs getUserName.
     */
    private const val KEY_AUTO_LOGIN = "key_auto_login"
    private const val KEY_USER_NAME = "key_user_name"

    /**
     * In-memory copy of the database user rows. getEaseUserInfo searches it and reloads it only
     * when it is empty, and updateEaseUserListFromDB replaces it as a whole.
     */
    private var jykEaseUserList: List<JYKEaseUser> = listOf()
    //当前群组成员的环信用户id列表
    private var groupMemberUserIdList: List<String> = listOf()
    /**
     * Cache of the logged-in IM user name. An empty value means it has not been read yet, and
     * getUserName then falls back to the stored preference.
     */
    private var userName: String = ""

    /**
     * Replaces the cache with the list that DBManager hands to the callback; the assignment
     * happens inside that callback.
     */
    fun updateEaseUserListFromDB() {
        DBManager.getAllJYKEaseUser {
            jykEaseUserList = it
        }
    }

    /**
     * Must run before the other methods here that use EMClient. The profile provider, message
     * layouts and listeners are installed only when EaseIM reports a successful init, so a failed
     * init leaves all of them unregistered.
     */
    fun initSdk(context: Context) {
        val options = EMOptions().apply {
            //不自动接受所有邀请
            acceptInvitationAlways = false
            //设置附件自动上传到环信服务器
            setAutoTransferMessageAttachments(true)
            //设置自动下载缩略图
            setAutoDownloadThumbnail(true)
            //不需要消息已读回执
            setRequireAck(false)
            //不需要消息送达回执
            setRequireDeliveryAck(false)
        }
        if (EaseIM.getInstance().init(context, options)) {
            //关闭 debug 模式
            EMClient.getInstance().setDebugMode(false)
            //设置用户信息提供者
            EaseIM.getInstance().setUserProvider(object : EaseUserProfileProvider {
                override fun getUser(username: String): EaseUser? {
                    return getEaseUserInfo(username)
                }
            })
            registerConversationType()
            initListener()
        }
    }

    private fun initListener() {
        //添加聊天监听
        EaseIM.getInstance().addChatPresenter(ChatPresenter.getInstance())

        addConnectionListener()
    }

    /**
     * Reads EMClient's own init flag; it says nothing about whether a user is logged in.
     */
    fun isSdkInit(): Boolean = EMClient.getInstance().isSdkInited()

    /**
     * 获取 EaseUser
     *
     * @param username
     * @return EaseUser 基础的头像和昵称
     */
    fun getEaseUserInfo(username: String): EaseUser? {
        var easeUser: EaseUser? = null
        // Another user's profile comes from the cached database rows, while the current user's
        // profile is built from UserManager fields.
        if (username != UserManager.imUserName) {
            // An empty cache triggers a reload, and the find below runs against jykEaseUserList as
            // it stands once that call returns; an unknown username yields null.
            if (jykEaseUserList.isEmpty()) {
                updateEaseUserListFromDB()
            }
            val jykEaseUser = jykEaseUserList.find {
                it.username == username
            }
            jykEaseUser?.let {
                easeUser = EaseUser(username)
                easeUser!!.nickname = it.nickname
                easeUser!!.avatar = it.avatar
            }
        } else {
            // The result is keyed by EMClient's current user. When UserManager has no nickname the
            // username argument is used instead, so an empty userNickName for "u1" gives the
            // nickname "u1".
            easeUser = EaseUser(EMClient.getInstance().getCurrentUser())
            easeUser!!.nickname = if (UserManager.userNickName.isNotEmpty()) {
                UserManager.userNickName
            } else {
                username
            }
            easeUser!!.avatar = UserManager.userAvatar
        }
        return easeUser
    }

    /**
     * 注册不同聊天类型布局，在这里注册的 type 才可以正确显示在聊天中
     */
    private fun registerConversationType() {
        // Each delegate added here becomes a possible layout for a chat row, and
        // EaseTextAdapterDelegate is set last as the default type.
        EaseMessageTypeSetManager
            .getInstance()
            .addMessageType(EaseExpressionAdapterDelegate::class.java) //表情类型
            .addMessageType(EaseFileAdapterDelegate::class.java) //文件类型
            .addMessageType(EaseImageAdapterDelegate::class.java) //图片类型
            .addMessageType(EaseLocationAdapterDelegate::class.java) //地理位置类型
            .addMessageType(EaseVideoAdapterDelegate::class.java) //视频类型
            .addMessageType(EaseVoiceAdapterDelegate::class.java) //语音类型
            .addMessageType(ChatTipAdapterDelegate::class.java) //提示类型
            .addMessageType(GroupNoticeAdapterDelegate::class.java) //群公告类型
            .addMessageType(GroupTopicAdapterDelegate::class.java) //群话题类型
            .addMessageType(ShareActAdapterDelegate::class.java) //分享活动类型
            .addMessageType(EaseCustomAdapterDelegate::class.java) //自定义（透传）类型
            .setDefaultMessageType(EaseTextAdapterDelegate::class.java)
    }

    /**
     * 登录IM成功后缓存
     */
    fun setAutoLogin(autoLogin: Boolean) {
        // Set to true on login success and to false after logout; the other methods read it as the
        // signed-in flag.
        SharedPreferencesUtil.putBoolean(BaseApplication.application, KEY_AUTO_LOGIN, autoLogin)
    }

    fun isAutoLogin(): Boolean {
        // Returns false when nothing has been stored, so a fresh install counts as logged out.
        return SharedPreferencesUtil.getBoolean(BaseApplication.application, KEY_AUTO_LOGIN, false)
    }
    /**
     * JvmName gives the property getter its own JVM name, because the default getter name would
     * clash with the isAutoLogin() function.
     */
    val isAutoLogin: Boolean @JvmName("isAutoLoginValue") get() = isAutoLogin()

    /**
     * Logs in to the chat server. On success the name and auto-login flag are saved and the login
     * loading starts, then onSuccess runs on the main thread; on failure onError gets the SDK code
     * and message on the main thread.
     */
    fun login(
        username: String,
        pwd: String,
        onSuccess: () -> Unit,
        onError: (Int, String) -> Unit
    ) {
        isSdkInit()

        EMClient.getInstance().login(username, pwd, object : EMCallBack {
            //回调
            override fun onSuccess() {
                Log.d(TAG, "登录聊天服务器成功！")
                // These steps run in order on the SDK callback thread before the caller is posted.
                // The flag is therefore already true when the caller's onSuccess runs, so profile
                // calls made there are not skipped.
                setUserName(username)
                setAutoLogin(true)
                doForLoginSuccess()
                MyApplication.mainHandler.post {
                    onSuccess.invoke()
                }
            }

            override fun onProgress(progress: Int, status: String) {
            }

            override fun onError(code: Int, message: String) {
                Log.d(TAG, "登录聊天服务器失败！code = $code message=$message")
                MyApplication.mainHandler.post {
                    onError.invoke(code, message)
                }
            }
        })
    }

    /**
     * 登录IM成功之后加载会话和群组数据
     * 1、获取所有会话
     */
    private fun doForLoginSuccess() {
        // Loads the stored conversations and groups into memory, then asks the server for the
        // joined groups.
        getChatManager().loadAllConversations()
        getGroupManager().loadAllGroups()
        getAllJoinGroup()
    }

    /**
     * The server's joined-group list is only logged here and is not kept.
     */
    fun getAllJoinGroup() {
        getGroupManager().asyncGetJoinedGroupsFromServer(object : EMValueCallBack<List<EMGroup>> {
            override fun onSuccess(value: List<EMGroup>) {
                Log.e(TAG, "拉取加入的群成功")
            }

            override fun onError(error: Int, errorMsg: String) {
                Log.e(TAG, "拉取加入的群失败$errorMsg")
            }
        })
    }

    /**
     * Writes both the memory cache and the preference, so getUserName still has the name after a
     * process restart.
     */
    fun setUserName(username: String) {
        userName = username
        SharedPreferencesUtil.putString(BaseApplication.application, KEY_USER_NAME, username)
    }

    /**
     * Reads the preference only while the cached name is empty. If nothing is stored it returns an
     * empty string and reads again on the next call.
     */
    fun getUserName(): String {
        if (TextUtils.isEmpty(userName)) {
            userName =
                SharedPreferencesUtil.getString(BaseApplication.application, KEY_USER_NAME, "")
        }
        return userName
    }

    fun getChatManager(): EMChatManager = EMClient.getInstance().chatManager()
    /**
     * Property forms of the getters; JvmName avoids a clash with the getX functions that have the
     * same JVM signature.
     */
    val chatManager: EMChatManager @JvmName("chatManagerValue") get() = getChatManager()

    fun getContactManager(): EMContactManager = EMClient.getInstance().contactManager()

    fun getGroupManager(): EMGroupManager = EMClient.getInstance().groupManager()
    val groupManager: EMGroupManager @JvmName("groupManagerValue") get() = getGroupManager()

    fun logout(onSuccess: () -> Unit, onError: (Int, String) -> Unit) {
        // The SDK callbacks are passed through without posting, so callers that touch the UI must
        // post to the main thread themselves, as handleOtherLogin does.
        EMClient.getInstance().logout(true, object : EMCallBack {
            override fun onSuccess() {
                Log.e(TAG, "IM退出登录成功")
                // The caller's onSuccess runs before the auto-login flag is cleared, so code
                // inside it still sees isAutoLogin() as true.
                onSuccess()
                doForLogout()
            }

            override fun onError(code: Int, message: String) {
                Log.e(TAG, "IM退出登录失败$message")
                onError(code, message)
            }

            override fun onProgress(progress: Int, status: String) {
            }
        })
    }

    /**
     * IM退出登录之后，关闭自动登录
     */
    private fun doForLogout() {
        setAutoLogin(false)
    }

    /**
     * 添加连接监听
     */
    private fun addConnectionListener() {
        EMClient.getInstance().addConnectionListener(object : EMConnectionListener {
            override fun onConnected() {
                Log.e(TAG, "已经连接到环信服务器")
            }

            // Codes 207, 206, 216 and 217 force a logout through handleOtherLogin, and 305 only
            // shows a toast; any other code is just logged.
            override fun onDisconnected(errorCode: Int) {
                Log.e(TAG, "onDisconnected-----------" + errorCode)
                when (errorCode) {
                    207 -> {
                        // 显示帐号已经被移除
                        handleOtherLogin(errorCode)
                    }

                    206 -> {
                        //显示帐号在其他设备登录
                        handleOtherLogin(errorCode)
                    }

                    305 -> {
                        // 服务被限制
                        MyApplication.mainHandler.post {
                            ToastUtils.showLong("IM功能限制")
                        }
                    }

                    216 -> {
                        handleOtherLogin(errorCode)
                    }

                    217 -> {
                        handleOtherLogin(errorCode)
                    }

                    else -> Log.e(TAG, "环信连接不到聊天服务器 onDisconnected errorCode=$errorCode")
                }

            }
        })
    }

    /**
     * 处理异地登录
     */
    private fun handleOtherLogin(errorCode: Int) {
        // Returns early when auto-login is already off. A second disconnect after the forced
        // logout has cleared the flag therefore does not log out again.
        if (!isAutoLogin()) {
            return
        }
        // On success, the kick-off and unread-reset events, UserManager.loginOut and the logout
        // event run in that order on the main thread. On failure only the SDK message is shown as
        // a toast, and the auto-login flag stays set.
        logout({
            MyApplication.mainHandler.post {
                EventBus.getDefault().post(KickOffEvent(errorCode))
                EventBus.getDefault().post(MessageUnReadEvent(false))
                UserManager.loginOut()
                EventBus.getDefault().post(LoginOutSuccessEvent())
            }
        }, { _: Int, msg: String ->
            MyApplication.mainHandler.post {
                ToastUtils.showLong(msg)
            }
        })
    }

    /**
     * 更新环形用户属性
     */
    fun updateEaseUserInfo(avatar: String, nickname: String, signature: String, userSex: Int) {
        // Does nothing when the user is not signed in. Otherwise it pushes the whole own profile
        // with birth and email blanked, and the result is only logged.
        if (!IMManager.isAutoLogin()) {
            return
        }
        val userInfo = EMUserInfo().apply {
            userId = EMClient.getInstance().currentUser
            this.nickName = nickname
            avatarUrl = avatar
            birth = ""
            this.signature = signature
            phoneNumber = UserManager.userPhone
            email = ""
            this.gender = userSex
            // The ext field carries a one-key JSON object with UserManager.userId, serialized to a
            // string.
            val ext = JSONObject()
            ext.put("jykUserId", UserManager.userId)
            this.ext = ext.toString()
        }
        EMClient.getInstance().userInfoManager()
            .updateOwnInfo(userInfo, object : EMValueCallBack<String> {
                override fun onSuccess(value: String?) {
                    Log.e(TAG, "更新环形用户属性成功")
                }

                override fun onError(error: Int, errorMsg: String) {
                    Log.e(TAG, "更新环形用户属性成功失败:$errorMsg")
                }
            })
    }

    /**
     * onResult gets null when the user is not signed in, and also when the server map has no entry
     * for imUserId. On a server error only a log line is written.
     */
    fun getEaseUserInfoById(imUserId: String, onResult: (EMUserInfo?) -> Unit) {
        if (!isAutoLogin()) {
            onResult.invoke(null)
            return
        }
        EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(
            arrayOf(imUserId),
            object : EMValueCallBack<Map<String, EMUserInfo>> {
                override fun onSuccess(userInfosMap: Map<String, EMUserInfo>) {
                    val userInfos = userInfosMap[imUserId]
                    onResult.invoke(userInfos)
                }

                override fun onError(code: Int, error: String?) {
                    Log.e(TAG, "获取用户环信信息失败:$error")
                }
            })
    }

    /**
     * Writes the changed fields of an existing message back through the chat manager.
     */
    fun updateMessage(message: EMMessage) {
        getChatManager().updateMessage(message)
    }

    fun getMessageById(messageId: String) = getChatManager().getMessage(messageId)

    /**
     * Requests joined groups from page index 0 with a page size of 10, and only logs a non-empty
     * result.
     */
    fun getJoinGroup() {
        getGroupManager().asyncGetJoinedGroupsFromServer(
            0, 10,
            object : EMValueCallBack<List<EMGroup>> {
                override fun onSuccess(value: List<EMGroup>) {
                    if (value.isNotEmpty()) {
                        Log.e(TAG, "获取环信服务器拉取的群列表：$value")
                    }
                }

                override fun onError(error: Int, errorMsg: String) {
                    Log.e(TAG, "获取环信服务器拉取的群列表失败：$errorMsg")
                }
            })
    }

    /**
     * Collects the ids of one-to-one conversations only, skipping group conversations, so the
     * returned ids are peer user ids.
     */
    private fun getAllConversationUserIdList(): MutableList<String> {
        val chatManager = EMClient.getInstance().chatManager()
        val allConversations: Map<String, EMConversation> = chatManager.allConversations
        val userIdList = mutableListOf<String>()
        for ((key, value) in allConversations) {
            if (!value.isGroup) {
                userIdList.add(key)
            }
        }
        return userIdList
    }

    /**
     * Fetches up to 200 member ids starting from an empty cursor, and the result's cursor is not
     * followed. A null or empty result leaves the previous list in place.
     */
    fun getGroupMemberUserIdList(groupId: String) {
        EMClient.getInstance().groupManager().asyncFetchGroupMembers(
            groupId,
            "",
            200,
            object : EMValueCallBack<EMCursorResult<String>> {
                override fun onSuccess(result: EMCursorResult<String>?) {
                    result?.let {
                        val data = it.data
                        if (data.isNotEmpty()) {
                            groupMemberUserIdList = data
                        }
                    }
                }

                override fun onError(error: Int, errorMsg: String?) {
                    Log.e("lxx", "获取群组成员失败$errorMsg")
                }
            })
    }

    /**
     * Refreshes the local profiles of all one-to-one chat partners. It fetches their server
     * profiles and merges them into the database, and if anything changed it reloads the cache and
     * posts ConversationRefreshEvent(null).
     */
    fun getEaseUserListByUserIdList() {
        val userIdList = getAllConversationUserIdList()
        // With no single chats there is nothing to ask the server for, so no request is made.
        if (userIdList.isEmpty()) {
            return
        }
        val userInfoManager = EMClient.getInstance().userInfoManager()
        userInfoManager.fetchUserInfoByUserId(
            userIdList.toTypedArray(),
            object : EMValueCallBack<Map<String, EMUserInfo>> {
                override fun onSuccess(value: Map<String, EMUserInfo>) {
                    var isUserInfoChanged = false
                    for ((_, userInfo) in value) {
                        val avatarUrl = userInfo.avatarUrl ?: ""
                        val nickName = userInfo.nickName ?: ""
                        val userId = userInfo.userId ?: ""
                        // A profile whose nickname and avatar are both empty is ignored, so blank
                        // server data never creates or overwrites a row.
                        if (nickName.isNotEmpty() || avatarUrl.isNotEmpty()) {
                            val jykEaseUser = JYKEaseUser().apply {
                                avatar = avatarUrl
                                this.nickname = nickName
                                username = userId
                            }
                            val dbUser = DBManager.findJYKEaseUserByUserName(userId)
                            if (dbUser != null) {
                                var changed = false
                                // Only fields that are non-empty and differ are copied onto the
                                // stored row. For example, a server nickname "A" with an empty
                                // avatar, against a row with nickname "B" and avatar "x", sets the
                                // nickname to "A", keeps "x" and marks the row changed.
                                if (jykEaseUser.avatar.isNotEmpty()
                                    && dbUser.avatar != jykEaseUser.avatar
                                ) {
                                    dbUser.avatar = jykEaseUser.avatar
                                    changed = true
                                }
                                if (jykEaseUser.nickname.isNotEmpty()
                                    && dbUser.nickname != jykEaseUser.nickname
                                ) {
                                    dbUser.nickname = jykEaseUser.nickname
                                    changed = true
                                }
                                if (changed) {
                                    DBManager.updateJYKEaseUser(dbUser)
                                    isUserInfoChanged = true
                                }
                            } else {
                                // A user with no row yet is inserted as built, and this also
                                // counts as a change.
                                DBManager.saveJYKEaseUser(jykEaseUser)
                                isUserInfoChanged = true
                            }
                        }
                    }
                    // The cache reload and the refresh event happen once per batch, not once per
                    // user.
                    if (isUserInfoChanged) {
                        updateEaseUserListFromDB()
                        EventBus.getDefault().post(ConversationRefreshEvent(null))
                    }
                }

                override fun onError(error: Int, errorMsg: String?) {
                    Log.e(TAG, "获取用户环信信息失败:$errorMsg")
                }
            })
    }
}
