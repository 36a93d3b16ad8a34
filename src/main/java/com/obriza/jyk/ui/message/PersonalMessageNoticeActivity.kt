/*
 * Shows the user's personal notices as a paged list with pull-to-refresh and load-more. Both
 * gestures call the list presenter, which reports back through showPersonalMessageNoticeList and
 * hideProgress. The shared fields loadType and page decide whether a result replaces or extends
 * the list, which indicator is stopped, and which page is asked for next. Every delivered page
 * also asks the mark presenter to mark personal notices read up to the current time. A
 * MsgNoticeListRefreshEvent posted on EventBus starts a fresh refresh.
 */
package com.obriza.jyk.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obriza.jyk.R
import com.obriza.jyk.contract.message.GetPersonalMessageNoticeListContract
import com.obriza.jyk.contract.message.MarkMessageContract
import com.obriza.jyk.data.MessageNoticeType
import com.obriza.jyk.data.event.MsgNoticeListRefreshEvent
import com.obriza.jyk.data.message.PersonalMessageNoticeInfo
import com.obriza.jyk.databinding.ActivityPersonalMessageNoticeBinding
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.GetPersonalMessageNoticeListPresenter
import com.obriza.jyk.presenter.message.MarkMessagePresenter
import com.obriza.jyk.ui.home.ActDetailActivity
import com.obriza.jyk.ui.mine.PersonalPageActivity
import com.obriza.jyk.utils.bind
import com.obriza.jyk.utils.TimeUtil
import com.obriza.jyk.view.RVEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.network.PageList
import com.ixsazo.commonlib.utils.DateUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人通知
 */
class PersonalMessageNoticeActivity :
    BaseActivity(),
    GetPersonalMessageNoticeListContract.View,
    MarkMessageContract.View {

    private lateinit var binding: ActivityPersonalMessageNoticeBinding
    private lateinit var adapter: MyAdapter
    /**
     * Next page to request for load-more: a refresh sets it to 2, and each appended page adds one,
     * so refresh then two load-mores request pages 1, 2 and 3.
     */
    private var page = 1
    /**
     * Holds 0 until a listener sets it, which matches neither constant, so any result arriving
     * before then goes down the load-more paths in hideProgress and showPersonalMessageNoticeList.
     */
    private var loadType = 0
    private lateinit var listPresenter: GetPersonalMessageNoticeListPresenter
    private lateinit var markMessagePresenter: MarkMessagePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalMessageNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun initUI() {
        // Registration is needed for onMsgNoticeListRefreshEvent to receive events and is undone
        // in onDestroy.
        EventBus.getDefault().register(this)
        binding.titleLayout.bind("个人通知", backBlock = {
            finish()
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        markMessagePresenter = MarkMessagePresenter(this, MessageModel).also {
            addPresenter(it)
        }
        listPresenter = GetPersonalMessageNoticeListPresenter(this, MessageModel).also {
            addPresenter(it)
        }

        binding.refreshLayout.setOnRefreshListener {
            loadType = LOAD_REFRESH
            // Refresh always asks for page 1, whatever page currently holds.
            listPresenter.getPersonalMessageNoticeList(1)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadType = LOAD_MORE
            listPresenter.getPersonalMessageNoticeList(page)
        }

        binding.refreshLayout.autoRefresh()
    }

    override fun hideProgress() {
        super.hideProgress()
        // Stops the indicator that matches the latest request type, since one hideProgress serves
        // both gestures.
        if (loadType == LOAD_REFRESH) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun showPersonalMessageNoticeList(pageList: PageList<PersonalMessageNoticeInfo>) {
        //标记未读消息
        val typeId = MessageNoticeType.PERSONAL_NOTICE.index.toString()
        // Uses the current time as the read-up-to mark, so every notice up to now counts as read,
        // and this runs again for each load-more page as well.
        val lastMessageTime = DateUtil.formatYMDHMSS(System.currentTimeMillis().toString())
        markMessagePresenter.markMessage(typeId, lastMessageTime)

        // A null list is treated as empty, so page still moves on and load-more is turned off.
        val newList = pageList.list ?: emptyList()
        if (loadType == LOAD_REFRESH) {
            adapter.setNewData(newList)
            page = 2
        } else {
            adapter.addData(newList)
            page++
        }

        // Only an empty page turns load-more off, so a short last page leaves it on until one more
        // request comes back empty.
        if (newList.isEmpty()) {
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }

        // The empty view is set only when no rows remain after merging, so a refresh that returns
        // nothing shows it.
        if (adapter.data.isEmpty()) {
            adapter.emptyView = RVEmptyView(this).also {
                it.setEmptyText("暂无通知")
            }
        }
    }

    override fun showMarkMessageSuccess() {

    }

    /**
     * Runs on the main thread because autoRefresh changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgNoticeListRefreshEvent(event: MsgNoticeListRefreshEvent) {
        binding.refreshLayout.autoRefresh()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private class MyAdapter(data: List<PersonalMessageNoticeInfo>?) :
        BaseQuickAdapter<PersonalMessageNoticeInfo, BaseViewHolder>(
            R.layout.adapter_personal_message_notice_item,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: PersonalMessageNoticeInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            val redDotText = helper.getView<TextView>(R.id.redDotText)
            val nameText = helper.getView<TextView>(R.id.nameText)
            val descText = helper.getView<TextView>(R.id.descText)
            val timeText = helper.getView<TextView>(R.id.timeText)

            GlideHelper.loadAvatar(mContext, avatarImage, item.avatar)
            // A null isRead shows the red dot, the same as false.
            if (item.isRead == true) {
                redDotText.visibility = View.GONE
            } else {
                redDotText.visibility = View.VISIBLE
            }
            nameText.text = item.fromUserNickName
            timeText.text = TimeUtil.getMsgNoticeTimeString(mContext, item.creationTime ?: "")
            descText.text = item.description

            // For privateNoticeType 3, status 2 and status 3 replace the server description with
            // fixed accepted or declined text, and other statuses keep the description.
            if (item.privateNoticeType == 3 && item.status == 2) {
                descText.text = "已同意Ta添加为好友！"
            } else if (item.privateNoticeType == 3 && item.status == 3) {
                descText.text = " 已拒绝Ta添加为好友！"
            }

            // Clicks go to the friend-request review screen for type 3 with status 1, otherwise to
            // the activity detail when busId is non-empty, otherwise to the sender's personal
            // page.
            helper.itemView.setOnClickListener {
                if (item.privateNoticeType == 3 && item.status == 1) {
                    AuditAddFriendActivity.startActivity(mContext, item.fromUserId ?: "")
                } else {
                    if (!TextUtils.isEmpty(item.busId)) {
                        ActDetailActivity.startActivity(mContext, item.busId ?: "")
                    } else {
                        PersonalPageActivity.startActivity(mContext, item.fromUserId ?: "")
                    }
                }
                // Only an explicit false is flipped locally and the row redrawn, so a null isRead
                // keeps its dot after a click.
                if (item.isRead == false) {
                    item.isRead = true
                    notifyItemChanged(helper.adapterPosition)
                }
            }
        }
    }

    companion object {
        /**
         * These values are only compared with loadType, never sent to the presenter.
         */
        private const val LOAD_REFRESH = 200
        private const val LOAD_MORE = 100

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PersonalMessageNoticeActivity::class.java))
        }
    }
}
