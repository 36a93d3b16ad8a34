/*
 * Runs a group chat screen that hosts a chat fragment for one conversation and posts custom
 * notice, topic and activity messages into it. It also fills the static lists that the chat's
 * adapter delegates read. initUI reads the intent extras, registers with EventBus and adds the
 * fragment. onResume loads the group detail while no group id is known, then asks three presenters
 * for the group's notices, topics and activities. Their callbacks store each non-empty result in
 * the shared lists. EventBus events trigger sending messages and marking a notice received, and
 * onDestroy cancels the load, unregisters and clears the shared lists.
 */
package com.obriza.jyk.ui.im

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obriza.jyk.R
import com.obriza.jyk.contract.message.GetGroupActListContract
import com.obriza.jyk.contract.message.GetGroupNoticeListContract
import com.obriza.jyk.contract.message.GetGroupTopicListContract
import com.obriza.jyk.contract.message.MarkGroupNoticeReceiveContract
import com.obriza.jyk.data.event.GroupChatRefreshEvent
import com.obriza.jyk.data.event.GroupNoticeMarkReceivedEvent
import com.obriza.jyk.data.event.PublishGroupTopicEvent
import com.obriza.jyk.data.event.PublishNoticeEvent
import com.obriza.jyk.data.message.GroupActMsgInfo
import com.obriza.jyk.data.message.GroupNoticeInfo
import com.obriza.jyk.data.message.GroupTopicInfo
import com.obriza.jyk.databinding.ActivityGroupChatBinding
import com.obriza.jyk.manager.IMManager
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.GetGroupActListPresenter
import com.obriza.jyk.presenter.message.GetGroupNoticeListPresenter
import com.obriza.jyk.presenter.message.GetGroupTopicListPresenter
import com.obriza.jyk.presenter.message.MarkGroupNoticeReceivePresenter
import com.obriza.jyk.ui.im.delegate.GroupNoticeAdapterDelegate
import com.obriza.jyk.ui.im.delegate.GroupTopicAdapterDelegate
import com.obriza.jyk.ui.im.delegate.ShareActAdapterDelegate
import com.obriza.jyk.ui.im.group.GroupDetailActivity
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.network.PageList
import com.ixsazo.commonlib.utils.GsonUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.rxlife.coroutine.RxLifeScope
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

class GroupChatActivity : BaseActivity(), MarkGroupNoticeReceiveContract.View,
    GetGroupTopicListContract.View, GetGroupNoticeListContract.View, GetGroupActListContract.View {
    companion object {
        /**
         * The extra keys written here must match the keys initUI reads; a missing extra becomes an
         * empty string there.
         */
        fun startActivity(context: Context, conversationId: String, chatTitle: String) {
            val intent = Intent(context, GroupChatActivity::class.java)
            intent.putExtra("conversationId", conversationId)
            intent.putExtra("chatTitle", chatTitle)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityGroupChatBinding
    private lateinit var chatFragment: JYKEaseChatFragment
    /**
     * Used as the recipient of every custom message this screen sends.
     */
    private var conversationId: String = ""
    private var chatTitle: String = ""
    /**
     * Holds the coroutine started by getGroupDetail so onDestroy can cancel it.
     */
    private var job: Job? = null
    private lateinit var markNoticeReceivePresenter: MarkGroupNoticeReceivePresenter
    /**
     * Each mark-received event overwrites this, so the success callback updates whichever notice
     * message came last.
     */
    private var curNoticeEMMessage: EMMessage? = null
    /**
     * Stays empty until the group detail arrives; onResume retries the load on each resume while
     * it is empty, including when the detail has no id.
     */
    private var jykGroupId: String = ""
    private lateinit var getNoticeListPresenter: GetGroupNoticeListPresenter
    private lateinit var getTopicListPresenter: GetGroupTopicListPresenter
    private lateinit var getActListPresenter: GetGroupActListPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Each presenter is given this activity as its view and MessageModel as its data source, and
     * is passed to addPresenter.
     */
    override fun initData() {
        markNoticeReceivePresenter = MarkGroupNoticeReceivePresenter(this, MessageModel)
        getNoticeListPresenter = GetGroupNoticeListPresenter(this, MessageModel)
        getTopicListPresenter = GetGroupTopicListPresenter(this, MessageModel)
        getActListPresenter = GetGroupActListPresenter(this, MessageModel)
        addPresenter(getActListPresenter)
        addPresenter(getTopicListPresenter)
        addPresenter(getNoticeListPresenter)
        addPresenter(markNoticeReceivePresenter)
        binding.rightImage.setOnClickListener {
            GroupDetailActivity.startActivity(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (jykGroupId.isEmpty()) {
            getGroupDetail()
        }
    }

    // Loads the group id, then the group's notices, topics and activities
    private fun getGroupDetail() {
        // The three list requests start one after another, only after the detail call has returned
        // and jykGroupId is set. If detail.id is null, they are sent with an empty id.
        job = RxLifeScope().launch {
            val detail = MessageModel.getMineClassGroupDetail()
            jykGroupId = detail.id ?: ""
            getNoticeListPresenter.getGroupNoticeList(jykGroupId)
            getTopicListPresenter.getGroupTopicList(jykGroupId)
            getActListPresenter.getGroupActList(jykGroupId)
        }
    }

    /**
     * EventBus registration here is paired with the unregister call in onDestroy.
     */
    override fun initUI() {
        EventBus.getDefault().register(this)
        conversationId = intent.getStringExtra("conversationId") ?: ""
        chatTitle = intent.getStringExtra("chatTitle") ?: ""
        binding.tvBack.setOnClickListener {
            finish()
        }
        binding.tvTitle.text = chatTitle
        chatFragment = JYKEaseChatFragment()
        val bundle = Bundle()
        bundle.putString("conversationId", conversationId)
        bundle.putInt("chatType", 2)
        bundle.putString("history_msg_id", "")
        bundle.putBoolean("isRoaming", false)
        chatFragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .add(R.id.container, chatFragment)
            .commit()
    }

    /**
     * Builds a "chatGroupNotice" custom message whose params are all strings. A null count becomes
     * "0", and isReceived starts as "false" until showMarkNoticeReceivedSuccess flips it. noticeId
     * and groupId are read back by onGroupNoticeMarkReceivedEvent.
     */
    private fun sendGroupNotice(noticeInfo: GroupNoticeInfo) {
        val message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
        val customBody = EMCustomMessageBody("chatGroupNotice")
        val params = HashMap<String, String>()
        params["noticeContent"] = noticeInfo.bulletinContent ?: ""
        params["userId"] = noticeInfo.publisherUserId ?: ""
        params["noticeId"] = noticeInfo.id ?: ""
        params["groupId"] = noticeInfo.groupId ?: ""
        params["receivedCount"] = (noticeInfo.receivedCount ?: 0).toString()
        params["isReceived"] = "false"
        customBody.params = params
        message.body = customBody
        message.to = conversationId
        message.chatType = EMMessage.ChatType.GroupChat
        chatFragment.sendMessage(message)
    }

    /**
     * Same layout as the notice message with the "chatGroupTopic" event, but the receivedCount key
     * carries the topic's replyCount. There is no isReceived flag.
     */
    private fun sendGroupTopic(info: GroupTopicInfo) {
        val message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
        val customBody = EMCustomMessageBody("chatGroupTopic")
        val params = HashMap<String, String>()
        params["topicContent"] = info.content ?: ""
        params["userId"] = info.userId ?: ""
        params["topicId"] = info.id ?: ""
        params["groupId"] = info.groupId ?: ""
        params["receivedCount"] = (info.replyCount ?: 0).toString()
        customBody.params = params
        message.body = customBody
        message.to = conversationId
        message.chatType = EMMessage.ChatType.GroupChat
        chatFragment.sendMessage(message)
    }

    /**
     * The whole activity info is serialized with Gson into the single actJson param, instead of
     * one param per field.
     */
    private fun sendGroupAct(info: GroupActMsgInfo) {
        val message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
        val customBody = EMCustomMessageBody("chatGroupActivity")
        val params = HashMap<String, String>()
        val json = GsonUtil.toJson(info)
        params["actJson"] = json
        customBody.params = params
        message.body = customBody
        message.to = conversationId
        message.chatType = EMMessage.ChatType.GroupChat
        chatFragment.sendMessage(message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupNoticeMarkReceivedEvent(event: GroupNoticeMarkReceivedEvent) {
        curNoticeEMMessage = event.message
        val message = event.message
        if (message != null) {
            val customBody = message.body as EMCustomMessageBody
            val params = customBody.params
            val noticeId = params["noticeId"] ?: ""
            val groupId = params["groupId"] ?: ""
            markNoticeReceivePresenter.markGroupNoticeReceive(noticeId, groupId)
        }
    }

    /**
     * Sets isReceived to "true" on the stored message's params. The fragment then redraws that
     * message, and IMManager.updateMessage is given it to persist the change.
     */
    override fun showMarkNoticeReceivedSuccess() {
        ToastUtils.showShort("提交成功")
        curNoticeEMMessage?.apply {
            val customBody = this.body as EMCustomMessageBody
            val params = customBody.params
            params["isReceived"] = "true"
            customBody.params = params
            chatFragment.refreshMessage(this)
            IMManager.updateMessage(this)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishNoticeEvent(event: PublishNoticeEvent) {
        val noticeInfo = event.noticeInfo
        if (noticeInfo != null) {
            sendGroupNotice(noticeInfo)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishGroupTopicEvent(event: PublishGroupTopicEvent) {
        val topicInfo = event.topicInfo
        // The topic is passed on without a null check, unlike the notice handler.
        sendGroupTopic(topicInfo)
    }

    /**
     * The event type is GroupActMsgInfo itself, so any GroupActMsgInfo posted on the default bus
     * while this activity is registered is sent into the chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareActMsgInfo(info: GroupActMsgInfo) {
        sendGroupAct(info)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupChatRefreshEvent(info: GroupChatRefreshEvent) {
        // Redraws the whole message list in the fragment.
        chatFragment.notifyDataSetChanged()
    }


    override fun onDestroy() {
        // Cancelling first stops a pending detail load from calling the presenters after the
        // screen is gone.
        job?.cancel()
        EventBus.getDefault().unregister(this)
        // Resets the shared notice, topic and activity lists, so the next activity's first
        // non-empty load redraws the chat.
        ShareActAdapterDelegate.actList = emptyList()
        GroupNoticeAdapterDelegate.noticeInfoList = emptyList()
        GroupTopicAdapterDelegate.topicInfoList = emptyList()
        super.onDestroy()
    }

    /**
     * Notices follow the same rule as topics and activities. An empty result is ignored and the
     * previous list is kept. The first non-empty list stored into an empty store triggers a
     * redraw. Later lists replace it without a redraw, so rows already shown only pick up the new
     * data on their next bind or a refresh event.
     */
    override fun showGroupNoticeList(list: List<GroupNoticeInfo>) {
        if (list.isNotEmpty()) {
            if (GroupNoticeAdapterDelegate.noticeInfoList.isEmpty()) {
                GroupNoticeAdapterDelegate.noticeInfoList = list
                chatFragment.notifyDataSetChanged()
            } else {
                GroupNoticeAdapterDelegate.noticeInfoList = list
            }
        }
    }

    override fun showGroupTopicList(pageList: PageList<GroupTopicInfo>) {
        val list = pageList.list
        // A null list or an empty page is ignored just like an empty notice list.
        if (list?.isNotEmpty() == true) {
            if (GroupTopicAdapterDelegate.topicInfoList.isEmpty()) {
                GroupTopicAdapterDelegate.topicInfoList = list
                chatFragment.notifyDataSetChanged()
            } else {
                GroupTopicAdapterDelegate.topicInfoList = list
            }
        }
    }

    override fun showGroupActList(list: List<GroupActMsgInfo>) {
        if (list.isNotEmpty()) {
            // Empty only before the first activity load, or after onDestroy cleared it, so only
            // that first non-empty result forces a redraw.
            if (ShareActAdapterDelegate.actList.isEmpty()) {
                ShareActAdapterDelegate.actList = list
                chatFragment.notifyDataSetChanged()
            } else {
                ShareActAdapterDelegate.actList = list
            }
        }
    }
}
