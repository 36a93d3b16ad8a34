/*
 * Lists the notices of one group and reloads them whenever a PublishNoticeEvent is posted. initUI
 * registers with EventBus, reads the group id and canEdit flag from the intent, and sets up the
 * title bar. With canEdit, the bar gets an empty title and a right-hand "添加" action that opens
 * EditGroupNoticeActivity. Without it, the bar is titled "群公告" and has only the back action.
 * initData creates the presenter and adapter and requests the list. showGroupNoticeList fills the
 * adapter and adds a "暂无公告" empty view when there are no rows. onDestroy removes the EventBus
 * registration that initUI made.
 */
package com.obriza.jyk.ui.im.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obriza.jyk.R
import com.obriza.jyk.contract.message.GetGroupNoticeListContract
import com.obriza.jyk.data.event.PublishNoticeEvent
import com.obriza.jyk.data.message.GroupNoticeInfo
import com.obriza.jyk.databinding.ActivityGroupNoticeListBinding
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.GetGroupNoticeListPresenter
import com.obriza.jyk.utils.bind
import com.obriza.jyk.view.RVEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 群公告列表页
 */
class GroupNoticeListActivity : BaseActivity(), GetGroupNoticeListContract.View {
    private lateinit var adapter: MyAdapter

    private lateinit var binding: ActivityGroupNoticeListBinding

    private lateinit var listPresenter: GetGroupNoticeListPresenter

    /**
     * initData and the event handler both read this id, so they rely on initUI having stored it
     * first.
     */
    private var groupId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupNoticeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // Registers so onPublishNoticeEvent receives events. The matching unregister is in
        // onDestroy, so the activity stays subscribed until it is destroyed.
        EventBus.getDefault().register(this@GroupNoticeListActivity)

        groupId = intent.getStringExtra("groupId") ?: ""
        val canEdit: Boolean = intent.getBooleanExtra("canEdit", false)

        // canEdit defaults to false, so launching without the extra gives the read-only title bar.
        if (canEdit) {
            binding.titleLayout.bind(
                "",
                "添加",
                {
                    finish()
                }
            ) {
                EditGroupNoticeActivity.startActivity(this@GroupNoticeListActivity, groupId)
            }
        } else {
            binding.titleLayout.bind(
                "群公告",
                "",
                {
                    finish()
                }
            )
        }
    }

    override fun initData() {
        listPresenter = GetGroupNoticeListPresenter(this, MessageModel)
        addPresenter(listPresenter)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter

        listPresenter.getGroupNoticeList(groupId)
    }

    override fun showGroupNoticeList(list: List<GroupNoticeInfo>) {
        adapter.setNewData(list)

        // The empty view is attached only after a result with no rows.
        if (adapter.data.isEmpty()) {
            val emptyView = RVEmptyView(this@GroupNoticeListActivity).apply {
                setEmptyText("暂无公告")
            }
            adapter.setEmptyView(emptyView)
        }
    }

    /**
     * Runs on the main thread whatever thread posted the event, and fetches the whole list again
     * for the same group.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishNoticeEvent(event: PublishNoticeEvent) {
        listPresenter.getGroupNoticeList(groupId)
    }

    override fun onDestroy() {
        // Unregisters before calling super so that no event is delivered to an activity being torn
        // down.
        EventBus.getDefault().unregister(this@GroupNoticeListActivity)
        super.onDestroy()
    }

    private class MyAdapter(data: MutableList<GroupNoticeInfo>?) :
        BaseQuickAdapter<GroupNoticeInfo, BaseViewHolder>(
            R.layout.adapter_notice_list_item,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: GroupNoticeInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            GlideHelper.loadAvatar(mContext, avatarImage, item.avatar)

            val contentText = helper.getView<TextView>(R.id.contentText)
            val dateText = helper.getView<TextView>(R.id.dateText)
            val countText = helper.getView<TextView>(R.id.countText)

            contentText.text = item.bulletinContent

            dateText.text = item.creationTime

            // A null count shows as 0, and a count of 3 reads "3人已确认".
            countText.text = "${item.receivedCount ?: 0}人已确认"
        }
    }

    companion object {

        /**
         * Both extras are written under the keys that initUI reads back.
         */
        fun startActivity(context: Context, groupId: String, canEdit: Boolean) {
            val intent = Intent(context, GroupNoticeListActivity::class.java)
            intent.putExtra("groupId", groupId)
            intent.putExtra("canEdit", canEdit)
            context.startActivity(intent)
        }
    }


}
