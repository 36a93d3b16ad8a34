/*
 * Shows a paged list of association notices with pull-to-refresh and load-more. initData wires
 * both presenters and the refresh layout: a refresh requests page 1 and a load-more requests the
 * stored page, each first setting loadType. When a page arrives, showMessageNoticeList marks this
 * notice type as read, then replaces or appends adapter rows and toggles load-more. loadType and
 * page are shared between the listeners, the result callback and hideProgress, so each request's
 * type must be set before its result comes back.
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
import com.obriza.jyk.contract.message.GetAssociationNoticeListContract
import com.obriza.jyk.contract.message.MarkMessageContract
import com.obriza.jyk.data.MessageNoticeType
import com.obriza.jyk.data.message.AssociationNoticeInfo
import com.obriza.jyk.databinding.ActivityAssociationNoticeBinding
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.GetAssociationNoticeListPresenter
import com.obriza.jyk.presenter.message.MarkMessagePresenter
import com.obriza.jyk.utils.bind
import com.obriza.jyk.utils.TimeUtil
import com.obriza.jyk.view.RVEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.network.PageList
import com.ixsazo.commonlib.utils.DateUtil

class AssociationNoticeActivity : BaseActivity(), GetAssociationNoticeListContract.View,
    MarkMessageContract.View {

    private lateinit var binding: ActivityAssociationNoticeBinding
    private lateinit var adapter: MyAdapter

    private lateinit var markMessagePresenter: MarkMessagePresenter
    private lateinit var listPresenter: GetAssociationNoticeListPresenter

    /**
     * Next page number for load-more. A refresh sets it to 2 and each appended page adds one, so
     * refresh then two load-mores request pages 2 and 3. loadType starts at 0, which the branches
     * below treat like load-more.
     */
    private var page: Int = 1
    // 200 = refresh, 100 = load more
    private var loadType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssociationNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind("社团通知", backBlock = { finish() })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
        adapter.emptyView = RVEmptyView(this).apply { setEmptyText("暂无消息") }
    }

    override fun initData() {
        markMessagePresenter = MarkMessagePresenter(this, MessageModel)
        addPresenter(markMessagePresenter)
        listPresenter = GetAssociationNoticeListPresenter(this, MessageModel)
        addPresenter(listPresenter)
        binding.refreshLayout.setOnRefreshListener {
            loadType = 200
            // Always asks for page 1; page itself is only reset once the result arrives.
            listPresenter.getAssociationNoticeList(1)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadType = 100
            listPresenter.getAssociationNoticeList(page)
        }
        // Starts the first load through the refresh listener, so the first page replaces the
        // adapter data.
        binding.refreshLayout.autoRefresh()
    }

    override fun showMessageNoticeList(pageList: PageList<AssociationNoticeInfo>) {
        // Runs on every delivered page, load-more included, stamping the current time;
        // showMarkMessageSuccess ignores the outcome.
        markMessagePresenter.markMessage(
            MessageNoticeType.ASSOCIATION_NOTICE.index.toString(),
            DateUtil.formatYMDHMSS(System.currentTimeMillis().toString())
        )
        // A missing list counts as empty, so it still advances page and turns load-more off.
        val list = pageList.list ?: emptyList()
        if (loadType == 200) {
            adapter.setNewData(list)
            // Page 1 has just been shown, so the next load-more asks for page 2.
            page = 2
        } else {
            adapter.addData(list)
            page++
        }
        // Only an empty page stops load-more; a short final page keeps it on until the next
        // request comes back empty.
        if (list.isEmpty()) {
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }
    }

    override fun hideProgress() {
        super.hideProgress()
        // Stops whichever spinner matches the last request type; any value other than 200 finishes
        // load-more.
        if (loadType == 200) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Marking read needs no visible reaction here.
     */
    override fun showMarkMessageSuccess() {}

    /**
     * Starts with null data; rows arrive only through setNewData or addData.
     */
    private class MyAdapter(data: MutableList<AssociationNoticeInfo>?) :
        BaseQuickAdapter<AssociationNoticeInfo, BaseViewHolder>(
            R.layout.adapter_association_notice_item,
            data
        ) {

        override fun convert(helper: BaseViewHolder, item: AssociationNoticeInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            val redDotText = helper.getView<TextView>(R.id.redDotText)
            val nameText = helper.getView<TextView>(R.id.nameText)
            val descText = helper.getView<TextView>(R.id.descText)
            val timeText = helper.getView<TextView>(R.id.timeText)

            GlideHelper.loadClubAvatar(mContext, avatarImage, item.clubLogo)
            nameText.text = item.title ?: ""
            descText.text = (item.description ?: "")
            // A missing creation time is passed on as an empty string rather than skipped.
            timeText.text = TimeUtil.getMsgNoticeTimeString(mContext, item.creationTime ?: "")
            // A null or false isRead both show the red dot; only an explicit true hides it.
            if (item.isRead == true) {
                redDotText.visibility = View.GONE
            } else {
                redDotText.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Opens the screen with no extras; everything is loaded over the network afterwards.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, AssociationNoticeActivity::class.java)
            context.startActivity(intent)
        }
    }
}
