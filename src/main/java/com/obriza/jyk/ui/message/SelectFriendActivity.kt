/*
 * Lets the user pick friends and share a group activity with them as chat messages. The friend
 * list comes from GetFriendListPresenter through showFriendList and is kept in memberList.
 * setContact turns it into sorted ContactBean rows that feed both the adapter and the index
 * decoration. Tapping a row toggles its check flag. The title bar's right action runs submit,
 * which maps checked rows back to FriendInfo by userId and hands them to sendActMessage.
 * sendActMessage sends the messages, reports the share, posts an event and closes the screen.
 */
package com.obriza.jyk.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obriza.jyk.R
import com.obriza.jyk.contract.common.GetEaseUserListContract
import com.obriza.jyk.contract.home.ShareActContract
import com.obriza.jyk.data.event.ShareActivityEvent
import com.obriza.jyk.data.message.FriendInfo
import com.obriza.jyk.data.message.GroupActMsgInfo
import com.obriza.jyk.databinding.ActivitySelectFriendBinding
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.CommonModel
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.presenter.common.GetFriendListPresenter
import com.obriza.jyk.presenter.home.ShareActPresenter
import com.obriza.jyk.ui.im.group.contact.ContactBean
import com.obriza.jyk.ui.im.group.contact.ContactUtil
import com.obriza.jyk.ui.im.group.contact.CustomItemDecoration
import com.obriza.jyk.utils.bind
import com.obriza.jyk.view.RVEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.GsonUtil
import com.ixsazo.commonlib.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class SelectFriendActivity : BaseActivity(), GetEaseUserListContract.View, ShareActContract.View {

    companion object {
        /**
         * The info travels as a parcelable extra under "shareActMsgInfo", the same key initData
         * reads back, so both places must change together.
         */
        fun startActivity(context: Context, info: GroupActMsgInfo) {
            val intent = Intent(context, SelectFriendActivity::class.java)
            intent.putExtra("shareActMsgInfo", info)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivitySelectFriendBinding
    /**
     * Adapter rows carry only a name, userId and check flag, so convert and submit look up the
     * full FriendInfo here by userId; it stays empty until showFriendList runs.
     */
    private var memberList: List<FriendInfo> = listOf()
    private lateinit var groupActMsgInfo: GroupActMsgInfo
    /**
     * Created in initUI and filled in setContact, so initUI must run before any friend list
     * arrives.
     */
    private lateinit var decoration: CustomItemDecoration

    //好友列表
    private lateinit var friendListPresenter: GetFriendListPresenter
    private lateinit var adapter: MyAdapter
    private lateinit var shareActPresenter: ShareActPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectFriendBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind("选择好友", "完成", {
            finish()
        }, {
            submit()
        })
        binding.rlRecycleView.layoutManager = LinearLayoutManager(this)
        decoration = CustomItemDecoration(this)
        binding.rlRecycleView.addItemDecoration(decoration)
        adapter = MyAdapter(null)
        // With no item animator, a notifyItemChanged after a tap redraws the row in place without
        // a change animation.
        binding.rlRecycleView.itemAnimator = null
        binding.rlRecycleView.adapter = adapter
    }

    override fun initData() {
        shareActPresenter = ShareActPresenter(this, HomeModel)
        addPresenter(shareActPresenter)
        // The !! throws if the activity was started without the extra, which startActivity always
        // supplies.
        groupActMsgInfo = intent.getParcelableExtra<GroupActMsgInfo>("shareActMsgInfo")!!
        friendListPresenter = GetFriendListPresenter(this, CommonModel)
        addPresenter(friendListPresenter)
        // The result comes back through showFriendList; the item listener below needs the adapter
        // from initUI, so initUI must already have run.
        friendListPresenter.getFriendList()
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            // isCheck lives on the ContactBean in adapter.data, which is the list submit later
            // filters; only the tapped row is rebound.
            bean.isCheck = !bean.isCheck
            adapter.notifyItemChanged(position)
        }
    }

    private fun submit() {
        val selectList = adapter.data.filter { it.isCheck }
        if (selectList.isEmpty()) {
            showError("请选择好友")
        } else {
            val memList = mutableListOf<FriendInfo>()
            selectList.forEach {
                // Each checked row is matched back to its FriendInfo by userId, and rows with no
                // match or no chat user name are dropped. If none remain, nothing is sent and the
                // screen stays open.
                val info = memberList.find { mem ->
                    it.userId == mem.userId
                }
                info?.takeIf { !it.hxUserName.isNullOrEmpty() }?.let { memList.add(it) }
            }
            if (memList.isNotEmpty()) sendActMessage(memList)
        }
    }

    /**
     * Each friend gets one custom chat message whose params hold the whole activity info as JSON
     * under "actJson", plus the sender's id, nickname and avatar as attributes. After the loop,
     * shareAct is called once with all user ids. The event, toast and finish follow at once,
     * without waiting on shareAct's result.
     */
    private fun sendActMessage(memList: List<FriendInfo>) {
        memList.forEach {
            val message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
            val customBody = EMCustomMessageBody("shareActivity")
            val params = hashMapOf<String, String>()
            val json = GsonUtil.toJson(groupActMsgInfo)
            params["actJson"] = json
            customBody.params = params
            message.body = customBody
            // submit already drops friends without an hxUserName, so the empty fallback is not
            // reached from there.
            message.to = it.hxUserName ?: ""
            message.chatType = EMMessage.ChatType.Chat
            val nickName = UserManager.getPersonalInfo()?.nickName ?: ""
            message.setAttribute("jykUserId", UserManager.getUserId())
            message.setAttribute("jykName", nickName)
            val avatar = UserManager.getPersonalInfo()?.avatar ?: ""
            message.setAttribute("jykAvatar", avatar)
            EMClient.getInstance().chatManager().sendMessage(message)
        }
        val userIds = memList.map {
            // A null userId becomes an empty string, so the list keeps one entry per sent message.
            it.userId ?: ""
        }
        shareActPresenter.shareAct(groupActMsgInfo.dynamicActivityId ?: "", userIds)
        EventBus.getDefault().post(ShareActivityEvent(groupActMsgInfo.dynamicActivityId ?: ""))
        ToastUtils.showShort("分享成功!")
        finish()
    }

    /**
     * Names fall back from userName to userNickname to an empty string. The same dataList instance
     * goes to the decoration and the adapter after sorting, so header tags line up with adapter
     * positions.
     */
    private fun setContact(members: List<FriendInfo>) {
        val dataList = mutableListOf<ContactBean>()
        for (item in members) {
            val contactBean = ContactBean()
            contactBean.name = item.userName ?: item.userNickname ?: ""
            contactBean.userId = item.userId ?: ""
            contactBean.isCheck = false
            dataList.add(contactBean)
        }
        ContactUtil.sortData(dataList)
        val tagList = ContactUtil.getTags(dataList)
        decoration.setDatas(dataList, tagList)
        adapter.setNewData(dataList)
        // Scrolls to the first row whose indexTag equals the tapped index and puts it at the top.
        // For example, with row tags A, A, B, tapping B scrolls to position 2. An index with no
        // match leaves the list where it is.
        binding.sideBar.setIndexChangeListener { s: String? ->
            if (!TextUtils.isEmpty(s) && dataList.size > 0) {
                for (i in dataList.indices) {
                    if (s == dataList[i].indexTag) {
                        (binding.rlRecycleView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            i,
                            0
                        )
                        return@setIndexChangeListener
                    }
                }
            }
        }
    }

    /**
     * An empty list skips setContact, so any rows already in the adapter stay. The empty view is
     * attached only while the adapter has no data.
     */
    override fun showFriendList(list: List<FriendInfo>) {
        memberList = list
        if (list.isNotEmpty()) {
            setContact(list)
        }
        if (adapter.data.isEmpty()) {
            val emptyView = RVEmptyView(this)
            emptyView.setEmptyText("暂无好友")
            adapter.emptyView = emptyView
        }
    }

    /**
     * Nothing happens on success, because sendActMessage has already closed the screen.
     */
    override fun showShareActSuccess() {
    }

    private inner class MyAdapter(data: List<ContactBean>?) :
        BaseQuickAdapter<ContactBean, BaseViewHolder>(R.layout.adapter_group_contact_item, data) {
        override fun convert(helper: BaseViewHolder, item: ContactBean) {
            // If no FriendInfo matches the row's userId, only the check icon is set and the name
            // and avatar views are left untouched.
            val info = memberList.find {
                it.userId == item.userId
            }
            val nameText = helper.getView<TextView>(R.id.nameText)
            val checkImage = helper.getView<ImageView>(R.id.checkImage)
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            if (item.isCheck) {
                checkImage.setImageResource(R.mipmap.ic_contact_select)
            } else {
                checkImage.setImageResource(R.mipmap.ic_contact_unselect)
            }
            info?.let {
                nameText.text = it.userName ?: it.userNickname ?: ""
                GlideHelper.loadAvatar(mContext, avatarImage, it.avatar)
            }
        }
    }
}
