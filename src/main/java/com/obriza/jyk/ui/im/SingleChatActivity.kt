/*
 * Runs a one-to-one chat screen. It only opens for certified users, embeds the chat fragment, and
 * limits how many messages can go to a non-friend. The launcher passes the conversation id, title
 * and friend flag as extras, and initUI reads them and adds the fragment. initData then creates
 * the presenters, gets the peer's user id from the IM user's ext JSON, and uses it to request the
 * activity list and the friend status. Each friend-status result switches the header between the
 * profile icon and the add-friend bar. The static ShareActAdapterDelegate.actList is filled from
 * results and cleared in onDestroy.
 */
package com.obriza.jyk.ui.im

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.obriza.jyk.MyApplication
import com.obriza.jyk.R
import com.obriza.jyk.contract.message.GetChatActListContract
import com.obriza.jyk.contract.message.GetMayBeFriendInfoContract
import com.obriza.jyk.data.event.DeleteFriendEvent
import com.obriza.jyk.data.message.AuditUserInfo
import com.obriza.jyk.data.message.GroupActMsgInfo
import com.obriza.jyk.databinding.ActivityChatBinding
import com.obriza.jyk.manager.IMManager
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.home.GetChatActListPresenter
import com.obriza.jyk.presenter.message.GetMayBeFriendInfoPresenter
import com.obriza.jyk.ui.im.delegate.ShareActAdapterDelegate
import com.obriza.jyk.ui.message.ApplyAddFriendActivity
import com.obriza.jyk.ui.mine.authorization.RealNameAuthenticationActivity
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.modules.chat.EaseChatLayout
import com.hyphenate.easeui.modules.chat.presenter.JYKMessagePresenterImpl
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.PopupHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class SingleChatActivity : BaseActivity(), GetChatActListContract.View, GetMayBeFriendInfoContract.View {

    companion object {
        /**
         * Launches only when UserManager.isCertification is true; otherwise it shows a confirm
         * dialog whose confirm action opens real-name authentication, and the chat is not started.
         */
        fun startActivity(context: Context, conversationId: String, chatTitle: String, isFriend: Boolean) {
            if (UserManager.isCertification) {
                val intent = Intent(context, SingleChatActivity::class.java)
                // These extra keys must match the ones read back in initUI.
                intent.putExtra("conversationId", conversationId)
                intent.putExtra("chatTitle", chatTitle)
                intent.putExtra("isFriend", isFriend)
                context.startActivity(intent)
            } else {
                PopupHelper.showConfirmDialog(context, "提示", "您还未进行学生认证，请前往学生认证", "取消", "前往", false, false, {
                    RealNameAuthenticationActivity.startActivity(context)
                }, {}, false)
            }
        }
    }

    private lateinit var binding: ActivityChatBinding
    private lateinit var actListPresenter: GetChatActListPresenter
    private lateinit var friendInfoPresenter: GetMayBeFriendInfoPresenter
    private var conversationId = ""
    private var chatTitle = ""
    /**
     * Stays true if the extra is missing; showFriendInfo overwrites it once the server answers.
     */
    private var isFriend = true
    /**
     * Empty until loadUserId parses the peer id; the profile click, onResume and the popup all
     * check for empty before using it.
     */
    private var userId = ""
    /**
     * Lets showAddFriendPopup show its popup at most once per activity instance.
     */
    private var hasShowAddFriendPopup = false
    private lateinit var chatFragment: JYKEaseChatFragment
    private lateinit var chatLayout: EaseChatLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // Paired with the unregister in onDestroy so onDeleteFriendEvent can receive events.
        EventBus.getDefault().register(this)
        conversationId = intent.getStringExtra("conversationId") ?: ""
        chatTitle = intent.getStringExtra("chatTitle") ?: ""
        isFriend = intent.getBooleanExtra("isFriend", true)
        
        // 返回按钮
        binding.tvBack.setOnClickListener { finish() }
        binding.tvTitle.text = chatTitle
        
        // 创建聊天Fragment（单聊）
        chatFragment = JYKEaseChatFragment()
        val args = Bundle()
        args.putString("conversationId", conversationId)
        args.putInt("chatType", 1)
        args.putString("history_msg_id", "")
        args.putBoolean("isRoaming", false)
        chatFragment.arguments = args
        
        supportFragmentManager.beginTransaction()
            .add(R.id.container, chatFragment)
            .commit()
    }

    override fun initData() {
        actListPresenter = GetChatActListPresenter(this, MessageModel)
        friendInfoPresenter = GetMayBeFriendInfoPresenter(this, MessageModel)
        addPresenter(friendInfoPresenter)
        addPresenter(actListPresenter)
        
        // 获取对方用户ID
        loadUserId()
        
        // 跳转个人主页
        binding.rightImage.setOnClickListener {
            if (userId.isNotEmpty()) {
                IMPersonalPageActivity.startActivity(this, userId)
            }
        }

        // 发送消息前拦截：非好友时限制最多3条
        MyApplication.mainHandler.post {
            chatLayout = chatFragment.chatLayout
            chatLayout.presenter.setOnSendMessageListener(object : JYKMessagePresenterImpl.OnSendMessageListener {
                // Asked before each send; returning false blocks the send. Friends always pass,
                // non-friends pass if canSendMsgToNoFriend allows, and otherwise a dialog explains
                // the limit.
                override fun canSendMessage(): Boolean {
                    if (isFriend) return true
                    if (canSendMsgToNoFriend()) return true
                    PopupHelper.showConfirmDialog(
                        this@SingleChatActivity, "提示",
                        "非好友，最多可以向对方发送3条消息，待对方回复后可多发3条消息！",
                        "取消", "确定", false, false, {}, {}, false
                    )
                    return false
                }
            })
        }
    }
    
    override fun onResume() {
        super.onResume()
        // 恢复好友状态检查
        if (!isFriend && userId.isNotEmpty()) {
            friendInfoPresenter.getMayBeFriendInfo(userId)
        }
    }

    /**
     * 判断非好友时是否还允许发消息
     * 规则：最多只能发3条，超过后等对方回复（最近3条中有对方消息或提示消息都算回复）
     */
    private fun canSendMsgToNoFriend(): Boolean {
        // Works from the loaded message list. With 2 messages the result is true. With 5 messages,
        // true only if one of the last three was received or is a custom chatTipEvent message;
        // three outgoing plain messages give false.
        val messages = chatFragment.getEMMessageList()
        val size = messages.size
        var canSend = size < 3
        if (size >= 3) {
            val lastThree = messages.subList(size - 3, size)
            lastThree.forEach {
                val isTipMsg = it.type == EMMessage.Type.CUSTOM
                        && (it.body as EMCustomMessageBody).event() == "chatTipEvent"
                val isBeApply = it.direct() == EMMessage.Direct.RECEIVE
                if (isBeApply || isTipMsg) {
                    canSend = true
                }
            }
        }
        return canSend
    }

    private fun loadUserId() {
        // Needs a non-empty ext holding jykUserId. A parse failure or missing key throws and is
        // swallowed, leaving userId empty, so no activity list or friend status is requested.
        IMManager.getEaseUserInfoById(conversationId) { user ->
            if (user != null && !TextUtils.isEmpty(user.ext)) {
                val extJson = user.ext
                try {
                    val json = JSONObject(extJson)
                    val jykUserId = json.getString("jykUserId")
                    if (!TextUtils.isEmpty(jykUserId)) {
                        userId = jykUserId
                        // 获取聊天活动列表
                        actListPresenter.getChatActList(userId)
                        // 获取好友状态
                        friendInfoPresenter.getMayBeFriendInfo(userId)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun showChatActList(list: List<GroupActMsgInfo>) {
        if (list.isNotEmpty()) {
            // Only the first non-empty list triggers notifyDataSetChanged; later lists replace the
            // shared list without a refresh, and empty lists leave it unchanged.
            if (ShareActAdapterDelegate.actList.isEmpty()) {
                ShareActAdapterDelegate.actList = list
                chatFragment.notifyDataSetChanged()
            } else {
                ShareActAdapterDelegate.actList = list
            }
        }
    }

    override fun showFriendInfo(info: AuditUserInfo) {
        // A null isMyFriend counts as not a friend, which re-enables the three-message limit.
        isFriend = info.isMyFriend ?: false
        handleFriendUi(isFriend)
    }

    /**
     * 处理好友/非好友UI
     */
    private fun handleFriendUi(isFriend: Boolean) {
        if (isFriend) {
            binding.notFriendLayout.visibility = View.GONE
            binding.rightImage.visibility = View.VISIBLE
        } else {
            binding.rightImage.visibility = View.GONE
            binding.notFriendLayout.visibility = View.VISIBLE
            // The listener is set again on every non-friend result and reads userId when clicked.
            binding.addFriendBtn.setOnClickListener {
                ApplyAddFriendActivity.startActivity(this, userId, "来自热聊")
            }
        }
    }

    private fun showAddFriendPopup() {
        // Returns early without a user id, when already friends, or once the popup has been shown.
        if (userId.isEmpty() || isFriend || hasShowAddFriendPopup) return
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isCenterHorizontal(true)
            .offsetY(100)
            .hasShadowBg(true)
            .asCustom(ChatAddFriendTipPopup(this).apply {
                addFriendBlock = {
                    ApplyAddFriendActivity.startActivity(this@SingleChatActivity, userId, "来自热聊")
                }
            })
            .show()
        // Set after show() so any later call returns early at the guard.
        hasShowAddFriendPopup = true
    }

    override fun showProgress(message: String) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteFriendEvent(event: DeleteFriendEvent) {
        // Closes the chat on any DeleteFriendEvent, whatever it contains.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Clears the shared static list so the next chat screen's first result takes the branch
        // that refreshes the fragment.
        ShareActAdapterDelegate.actList = emptyList()
    }
}
