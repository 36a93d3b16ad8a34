/*
 * Shows the message tab: a header list of notice categories above the IM conversation list, and
 * posts over EventBus whether anything is unread. initUI creates noticeAdapter and initData
 * creates messageTypePresenter. onResume, showMessageNoticeList and updateRedDot read both, so
 * both setups must have run first. On each resume with a login, the presenter fetches the
 * categories into showMessageNoticeList, and the conversation list reloads. A
 * ConversationRefreshEvent reloads it too. After each of these, the unread total is re-posted. The
 * conversation layout hands its group conversations to showClassGroup, which makes sure the class
 * group's conversation exists.
 */
package com.obriza.jyk.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obriza.jyk.R
import com.obriza.jyk.contract.message.GetMessageTypeListContract
import com.obriza.jyk.data.MessageNoticeType
import com.obriza.jyk.data.event.ConversationRefreshEvent
import com.obriza.jyk.data.event.MessageUnReadEvent
import com.obriza.jyk.data.mine.MessageNoticeInfo
import com.obriza.jyk.databinding.FragmentMessageBinding
import com.obriza.jyk.manager.IMManager
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.GetMessageTypeListPresenter
import com.obriza.jyk.ui.common.HomeSearchActivity
import com.obriza.jyk.ui.message.AssociationActNoticeActivity
import com.obriza.jyk.ui.message.AssociationApplyNoticeActivity
import com.obriza.jyk.ui.message.AssociationNoticeActivity
import com.obriza.jyk.ui.message.InteractNoticeActivity
import com.obriza.jyk.ui.message.MyFriendListActivity
import com.obriza.jyk.ui.message.PersonalActNoticeActivity
import com.obriza.jyk.ui.message.PersonalMessageNoticeActivity
import com.obriza.jyk.utils.TimeUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo
import com.rxlife.coroutine.RxLifeScope
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.glide.GlideHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 消息：通知分类在上，会话列表在下
 */
class MessageFragment : BaseFragment(), GetMessageTypeListContract.View {

    companion object {
        val TAG = MessageFragment::class.java.name
    }

    private lateinit var binding: FragmentMessageBinding

    private lateinit var messageTypePresenter: GetMessageTypeListPresenter

    private lateinit var noticeAdapter: NoticeAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with the fragment's own layoutInflater, not attached to container; the returned
        // root is attached by the fragment system.
        binding = FragmentMessageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUI() {
        // EventBus throws if the same subscriber registers twice, so a repeated initUI on this
        // instance must check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The notice categories head the conversation list; the cached ones show until the fetch returns.
        noticeAdapter = NoticeAdapter(UserManager.getMessageNoticeList().toMutableList())
        binding.conversationLayout.addHeaderAdapter(noticeAdapter)
        // The layout calls this block with the group conversations it loaded, and showClassGroup
        // adds the class group when it is absent.
        binding.conversationLayout.loadGroupConversationBlock = { showClassGroup(it) }
        binding.conversationLayout.initConversation()
    }

    override fun initData() {
        binding.scanImage.setOnClickListener {
            (activity as OnScanListener).onScan()
        }
        binding.searchImage.setOnClickListener {
            HomeSearchActivity.startActivity(requireContext())
        }
        //通讯录
        binding.bookImage.setOnClickListener {
            MyFriendListActivity.startActivity(requireContext())
        }
        messageTypePresenter = GetMessageTypeListPresenter(this, MessageModel)
        // Handed to the base class through addPresenter rather than only kept in the field.
        addPresenter(messageTypePresenter)
    }

    /**
     * Also called by MainActivity when the tab is shown again, so both lists are fresh each time.
     * The tab stays added after logout; as in MineFragment, nothing is requested without a login.
     */
    override fun onResume() {
        super.onResume()
        if (!UserManager.isLogin()) return
        // The notice fetch answers later in showMessageNoticeList, while the conversations reload
        // now. Each path calls updateRedDot, so the dot follows whichever finished last.
        messageTypePresenter.getMessageTypeList()
        refreshConversation()
    }

    override fun showMessageNoticeList(list: List<MessageNoticeInfo>) {
        // Saved so that the next initUI shows this list straight away, before its own fetch
        // returns.
        UserManager.saveMessageNotice(list)
        // A copy goes to the adapter, so later changes to the adapter's data do not touch the list
        // just saved.
        noticeAdapter.setNewData(list.toMutableList())
        updateRedDot()
    }

    private fun refreshConversation() {
        binding.conversationLayout.loadDefaultData()
        updateRedDot()
    }

    /** The class group's IM id, once the server has named it. */
    private var classGroupId: String? = null

    /**
     * The class group is always listed, even before its first message: when the group conversations
     * lack it, the joined groups are pulled from the IM server (for the group's name), its conversation
     * is opened and the list reloads.
     */
    private fun showClassGroup(groups: List<EaseConversationInfo>) {
        // Copied to a local so the null check holds for the rest of the method.
        val id = classGroupId
        if (id == null) {
            // Without certification nothing is fetched, and classGroupId stays null. Every later
            // call therefore checks again.
            if (!UserManager.isCertification) return
            RxLifeScope().launch({
                // A null hxGroupId ends the coroutine with the id still unset. Otherwise the
                // recursive call reaches the else-if branch with the same groups. The empty error
                // handler drops failures silently.
                classGroupId = MessageModel.getMineClassGroupDetail().hxGroupId ?: return@launch
                showClassGroup(groups)
            }, {}, null, null)
        } else if (groups.none { (it.info as EMConversation).conversationId() == id }) {
            IMManager.getAllJoinGroup()
            // The final true makes the SDK create the group conversation locally when missing, so
            // the reload on the next line can list it.
            EMClient.getInstance().chatManager().getConversation(id, EMConversation.EMConversationType.GroupChat, true)
            binding.conversationLayout.loadDefaultData()
        }
    }

    /**
     * The red dot shows while any chat or notice category has unread items.
     */
    private fun updateRedDot() {
        // Counts unread messages over every conversation the SDK holds, not only the rows shown.
        val unreadChat = EMClient.getInstance().chatManager().allConversations.values.sumOf { it.unreadMsgCount }
        // A category with a null count adds 0. For example, 0 unread chats and notices of 2 and 1
        // post true.
        val unreadNotice = noticeAdapter.data.sumOf { it.notReadCount ?: 0 }
        EventBus.getDefault().post(MessageUnReadEvent(unreadChat + unreadNotice > 0))
    }

    /**
     * Delivered on the main thread whatever thread posted it, so the list can be reloaded
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConversationRefreshEvent(event: ConversationRefreshEvent) {
        refreshConversation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initUI, so the subscription lasts for the fragment's life
        // rather than its view's.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 通知分类，点击进入对应的通知列表（noticeType 为 MessageNoticeType 的 typeName）
     */
    private class NoticeAdapter(data: MutableList<MessageNoticeInfo>?) :
        BaseQuickAdapter<MessageNoticeInfo, BaseViewHolder>(R.layout.adapter_message_all_notice, data) {

        override fun convert(helper: BaseViewHolder, item: MessageNoticeInfo) {
            GlideHelper.loadImage(mContext, helper.getView<ImageView>(R.id.avatar), item.logo)
            helper.setText(R.id.name, item.title ?: "")
            helper.setText(R.id.message, item.description ?: "")
            helper.setText(R.id.time, TimeUtil.getMsgNoticeTimeString(mContext, item.noticeTime ?: ""))
            // A null count is treated as none, which hides the badge.
            val count = item.notReadCount ?: 0
            val unreadText = helper.getView<TextView>(R.id.unread_msg_number)
            unreadText.visibility = if (count > 0) View.VISIBLE else View.GONE
            // Counts above 99 are capped for display: 150 shows "99+", while 7 shows "7".
            unreadText.text = if (count > 99) "99+" else count.toString()
            // The listener is replaced on each bind, so a recycled row opens the page for the item
            // it shows now.
            helper.itemView.setOnClickListener {
                // noticeType is matched against each enum entry's typeName. A type with no match
                // gives null, and the click does nothing.
                when (MessageNoticeType.values().find { it.typeName == item.noticeType }) {
                    MessageNoticeType.PERSONAL_NOTICE -> PersonalMessageNoticeActivity.startActivity(mContext)
                    MessageNoticeType.ACTIVITY_NOTICE -> PersonalActNoticeActivity.startActivity(mContext)
                    MessageNoticeType.INTERACT_NOTICE -> InteractNoticeActivity.startActivity(mContext)
                    MessageNoticeType.ASSOCIATION_NOTICE -> AssociationNoticeActivity.startActivity(mContext)
                    MessageNoticeType.ASSOCIATION_ACTIVITY -> AssociationActNoticeActivity.startActivity(mContext)
                    MessageNoticeType.ASSOCIATION_APPLY -> AssociationApplyNoticeActivity.startActivity(mContext)
                    null -> {}
                }
            }
        }
    }
}
