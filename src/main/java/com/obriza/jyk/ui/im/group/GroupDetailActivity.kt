/*
 * Shows one group's detail screen with its name, latest notice, first members, and links to
 * member, topic, notice, activity, admin and chat-clearing actions. initUI sets up the five-column
 * member grid and registers for EventBus events. initData creates the three presenters and asks
 * only for the group detail. The notice and member requests run only after showGroupDetail stores
 * the group id. canEditNotice is set by the detail and member callbacks and is read only when the
 * notice row is tapped.
 */
package com.obriza.jyk.ui.im.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obriza.jyk.R
import com.obriza.jyk.contract.message.GetGroupMemberListContract
import com.obriza.jyk.contract.message.GetLastNoticeInfoContract
import com.obriza.jyk.contract.message.GetMineClassGroupDetailContract
import com.obriza.jyk.data.event.PublishNoticeEvent
import com.obriza.jyk.data.message.GroupDetail
import com.obriza.jyk.data.message.GroupMemberInfo
import com.obriza.jyk.data.message.GroupNoticeInfo
import com.obriza.jyk.databinding.ActivityGroupDetailBinding
import com.obriza.jyk.manager.IMManager
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.GetGroupMemberListPresenter
import com.obriza.jyk.presenter.message.GetLastNoticeInfoPresenter
import com.obriza.jyk.presenter.message.GetMineClassGroupDetailPresenter
import com.obriza.jyk.ui.home.PublishActActivity
import com.obriza.jyk.ui.mine.PersonalPageActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
* 圈子信息
* */
class GroupDetailActivity : BaseActivity(), GetMineClassGroupDetailContract.View,
    GetLastNoticeInfoContract.View,
    GetGroupMemberListContract.View {

    private lateinit var binding: ActivityGroupDetailBinding
    private lateinit var detailPresenter: GetMineClassGroupDetailPresenter
    private lateinit var groupMemberListPresenter: GetGroupMemberListPresenter
    /**
     * Stays empty until showGroupDetail runs, and onPublishNoticeEvent checks for that.
     */
    private var groupId: String = ""

    companion object {
        /**
         * No group id is passed because the detail request takes no arguments.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, GroupDetailActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // Matched by the unregister in onDestroy, so the activity receives PublishNoticeEvent only
        // while it exists.
        EventBus.getDefault().register(this)
        binding.tvBack.setOnClickListener {
            finish()
        }
        binding.memberRV.layoutManager = GridLayoutManager(this, 5)
        // Starts with no data; showGroupMemberList fills it once the member request returns.
        adapter = MyAdapter(null)
        binding.memberRV.adapter = adapter
    }

    override fun initData() {
        detailPresenter = GetMineClassGroupDetailPresenter(this, MessageModel)
        lastNoticeInfoPresenter = GetLastNoticeInfoPresenter(this, MessageModel)
        groupMemberListPresenter = GetGroupMemberListPresenter(this, MessageModel)
        addPresenter(groupMemberListPresenter)
        addPresenter(lastNoticeInfoPresenter)
        addPresenter(detailPresenter)
        // Placeholder that showLastNoticeInfo replaces when the notice request answers.
        binding.noticeContentText.text = "暂时没有群公告"
        detailPresenter.getMineClassGroupDetail()

    }

    override fun showGroupDetail(detail: GroupDetail) {
        groupId = detail.id ?: ""
        // Both follow-up requests need the group id, so they can only be sent from here and not
        // from initData.
        lastNoticeInfoPresenter.getLastNoticeInfo(groupId)
        binding.groupName.text = detail.groupName ?: ""
        groupMemberListPresenter.getGroupMemberList(groupId, 10)
        binding.moreMemberText.setOnClickListener {
            GroupMemberListActivity.startActivity(this, groupId)
        }

        binding.topicLayout.setOnClickListener {
            PublishGroupTopicActivity.startActivity(this, groupId)
        }

        binding.noticeLayout.setOnClickListener {
            // The lambda reads canEditNotice when tapped, so it sees admin rights found by either
            // the detail check or a later member-list result.
            GroupNoticeListActivity.startActivity(this, groupId, canEditNotice)
        }

        binding.actLayout.setOnClickListener {
            PublishActActivity.startActivity(this, PublishActActivity.GROUP_ACTIVITY, groupId)
        }

        // The super admin gets notice editing and the admin entry; everyone else has the admin row
        // hidden.
        if (UserManager.userId == detail.superAdminUserId) {
            canEditNotice = true   // 是管理员，可以编辑公告
            binding.adminLayout.visibility = View.VISIBLE
            binding.adminLayout.setOnClickListener {
                GroupAdminActivity.startActivity(this, groupId)
            }
        } else {
            binding.adminLayout.visibility = View.GONE
        }

        binding.clearText.setOnClickListener {
            // Clears only the local conversation found by hxGroupId; the success toast shows even
            // when no conversation exists.
            PopupHelper.showConfirmDialog(this, "提示", "确定删除群的聊天记录吗？", confirmListener = {
                val conversation =
                    IMManager.chatManager.getConversation(detail.hxGroupId)
                conversation?.clearAllMessages()
                ToastUtils.showShort("删除聊天记录成功")
            })
        }
    }

    /**
     * Both a null notice and a notice with null content fall back to the placeholder text.
     */
    override fun showLastNoticeInfo(info: GroupNoticeInfo?) {
        info?.also {
            binding.noticeContentText.text = it.bulletinContent ?: "暂无群公告"
        } ?: let {
            binding.noticeContentText.text = "暂无群公告"
        }
    }


    private class MyAdapter(data: MutableList<GroupMemberInfo>?) :
        BaseQuickAdapter<GroupMemberInfo, BaseViewHolder>(
            R.layout.adapter_group_detail_member_item,
            data
        ) {
        /**
         * Binds the avatar and name; a tap opens that member's personal page, or passes an empty
         * id if userId is null.
         */
        override fun convert(helper: BaseViewHolder, item: GroupMemberInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            val nameText = helper.getView<TextView>(R.id.nameText)
            GlideHelper.loadAvatar(mContext, avatarImage, item.avatar)
            nameText.text = item.userName ?: ""
            helper.itemView.setOnClickListener {
                PersonalPageActivity.startActivity(mContext, item.userId ?: "")
            }

        }
    }

    private lateinit var adapter: MyAdapter

    override fun showGroupMemberList(list: List<GroupMemberInfo>) {
        adapter.setNewData(list)
        val myMemberInfo = list.find { it.userId == UserManager.userId }
        // isAdmin is nullable, so only an explicit true counts. The flag is only ever set to true
        // here and never cleared.
        if (myMemberInfo != null && myMemberInfo.isAdmin == true) {
            canEditNotice = true
        }
    }

    /**
     * Becomes true if the user is the super admin (showGroupDetail) or an admin in the member list
     * (showGroupMemberList).
     */
    private var canEditNotice: Boolean = false  // 能否编辑公告


    private lateinit var lastNoticeInfoPresenter: GetLastNoticeInfoPresenter

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishNoticeEvent(event: PublishNoticeEvent) {
        // A notice published before the group detail has loaded is ignored, because there is no id
        // to query yet.
        if (groupId.length > 0)
            lastNoticeInfoPresenter.getLastNoticeInfo(groupId)
    }

    override fun onDestroy() {
        // Unregisters before the base class finishes destruction, so no event is delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
