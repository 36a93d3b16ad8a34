/*
 * Shows a paged list of activity notices for the current user and marks that notice type as read
 * whenever a page arrives. The refresh layout's listeners set `loadType` and ask the list
 * presenter for a page. The presenter answers through `showMessageNoticeList`, which replaces or
 * appends rows and moves `page` forward. `hideProgress` then reads the same `loadType` to stop the
 * matching refresh or load-more spinner.
 */
package com.obriza.jyk.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.obriza.jyk.R
import com.obriza.jyk.contract.message.GetPersonalActNoticeListContract
import com.obriza.jyk.contract.message.MarkMessageContract
import com.obriza.jyk.data.MessageNoticeType
import com.obriza.jyk.data.message.PersonalActNoticeInfo
import com.obriza.jyk.databinding.ActivityPersonalActNoticeBinding
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.GetPersonalActNoticeListPresenter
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

/**
 * 个人活动通知列表
 */
class PersonalActNoticeActivity : BaseActivity(), GetPersonalActNoticeListContract.View,
    MarkMessageContract.View {
    /**
     * Next page number to request; a refresh always asks for page 1, so after a refresh this
     * becomes 2.
     */
    private var page = 1
    /**
     * 200 marks a pull-to-refresh and 100 a load-more; `showMessageNoticeList` and `hideProgress`
     * both branch on it, so it must be set before each request.
     */
    private var loadType: Int = 0
    private lateinit var adapter: MyAdapter
    private lateinit var binding: ActivityPersonalActNoticeBinding
    private lateinit var listPresenter: GetPersonalActNoticeListPresenter
    private lateinit var markMessagePresenter: MarkMessagePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalActNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun initUI() {
        binding.titleLayout.bind(title = "活动通知", backBlock = { finish() })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts with no data, so the empty view with its text is what shows until a
        // page arrives.
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
        val emptyView = RVEmptyView(this)
        emptyView.setEmptyText("暂无消息")
        adapter.emptyView = emptyView
    }


    override fun initData() {
        listPresenter = GetPersonalActNoticeListPresenter(this, MessageModel)
        markMessagePresenter = MarkMessagePresenter(this, MessageModel)
        addPresenter(markMessagePresenter)
        addPresenter(listPresenter)
        binding.refreshLayout.setOnRefreshListener {
            loadType = 200
            listPresenter.getPersonalActNoticeList(1)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadType = 100
            listPresenter.getPersonalActNoticeList(page)
        }
        // The first load goes through the refresh listener, so `loadType` is 200 and the first
        // page replaces the list.
        binding.refreshLayout.autoRefresh()
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    PersonalActNoticeActivity::class.java
                )
            )
        }
    }

    /**
     * Every delivered page, including an empty one, first marks activity notices read up to the
     * current time. Example: a refresh returns 10 items, the list is replaced and `page` becomes
     * 2; the next load-more requests page 2 and leaves `page` at 3.
     */
    override fun showMessageNoticeList(pageList: PageList<PersonalActNoticeInfo>) {
        markMessagePresenter.markMessage(
            MessageNoticeType.ACTIVITY_NOTICE.index.toString(),
            DateUtil.formatYMDHMSS(System.currentTimeMillis().toString())
        )
        var list = pageList.list
        // A null list is treated as empty, so it disables load-more instead of failing.
        if (list == null) list = emptyList()
        if (loadType == 200) {
            adapter.setNewData(list)
            page = 2
        } else {
            adapter.addData(list)
            page++
        }
        // Load-more is turned off only when a page comes back empty; any non-empty page, even a
        // short one, keeps it on.
        if (list.isEmpty()) {
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }
    }

    /**
     * A successful mark needs no change to the screen.
     */
    override fun showMarkMessageSuccess() {
    }

    override fun hideProgress() {
        super.hideProgress()
        // This closes whichever indicator the current request started, so it relies on `loadType`
        // still holding that request's value.
        if (loadType == 200) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Binds one notice row: sender avatar, name, text and time, plus a card for the linked
     * activity.
     */
    private class MyAdapter(data: MutableList<PersonalActNoticeInfo>?) :
        BaseQuickAdapter<PersonalActNoticeInfo, BaseViewHolder>(
            R.layout.adapter_personal_act_message_notice_item,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: PersonalActNoticeInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            avatarImage.setOnClickListener {
                PersonalPageActivity.startActivity(mContext, item.fromUserId ?: "")
                // Opening the sender's page also clears the unread dot locally;
                // `notifyItemChanged` rebinds the row so `convert` hides the dot. A null `isRead`
                // is left as it is.
                if (item.isRead == false) {
                    item.isRead = true
                    notifyItemChanged(helper.adapterPosition)
                }
            }
            helper.getView<View>(R.id.actLayout).setOnClickListener {
                ActDetailActivity.startActivity(mContext, item.toActivityId ?: "")
                if (item.isRead == false) {
                    item.isRead = true
                    notifyItemChanged(helper.adapterPosition)
                }
            }
            val redDotText = helper.getView<TextView>(R.id.redDotText)
            val nameText = helper.getView<TextView>(R.id.nameText)
            val descText = helper.getView<TextView>(R.id.descText)
            val timeText = helper.getView<TextView>(R.id.timeText)
            GlideHelper.loadAvatar(mContext, avatarImage, item.avatar)
            // Both a null and a false `isRead` show the unread dot.
            if (item.isRead == true) redDotText.visibility = View.GONE
            else redDotText.visibility = View.VISIBLE
            nameText.text = item.fromUserNickName
            descText.text = item.description
            // A missing creation time is passed on as an empty string.
            timeText.text = TimeUtil.getMsgNoticeTimeString(mContext, item.creationTime ?: "")
            //活动
            val actImage = helper.getView<ImageView>(R.id.actImage)
            GlideHelper.loadImage(mContext, actImage, item.activityPictureUrl)
            val actNameText = helper.getView<TextView>(R.id.actNameText)
            val actPlaceText = helper.getView<TextView>(R.id.actPlaceText)
            actNameText.text = item.activityName
            actPlaceText.text = "活动地点：" + item.activitySite
        }
    }
}
