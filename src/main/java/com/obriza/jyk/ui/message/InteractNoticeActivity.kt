/*
 * Shows a paged list of interaction notices with pull-to-refresh and load-more, and marks this
 * notice category as read whenever a page arrives. initData creates both presenters and the
 * refresh listeners, then autoRefresh starts the first request. Results come back through
 * showMessageNoticeList and hideProgress. The fields loadType and page are shared between the
 * listeners and those callbacks: loadType decides whether to replace or append rows and which
 * spinner to stop, and page holds the next page number for load-more. Tapping a row opens the
 * sender's personal page and clears that row's unread dot locally.
 */
package com.obriza.jyk.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obriza.jyk.R
import com.obriza.jyk.contract.message.GetInteractNoticeListContract
import com.obriza.jyk.contract.message.MarkMessageContract
import com.obriza.jyk.data.MessageNoticeType
import com.obriza.jyk.data.message.InteractNoticeInfo
import com.obriza.jyk.databinding.ActivityInteractNoticeBinding
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.GetInteractNoticeListPresenter
import com.obriza.jyk.presenter.message.MarkMessagePresenter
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
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class InteractNoticeActivity : BaseActivity(), GetInteractNoticeListContract.View, MarkMessageContract.View {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, InteractNoticeActivity::class.java))
        }

    }

    private lateinit var binding: ActivityInteractNoticeBinding

    private lateinit var listPresenter: GetInteractNoticeListPresenter

    private lateinit var markMessagePresenter: MarkMessagePresenter

    private lateinit var adapter: MyAdapter

    // 200 = refresh, 100 = load more
    private var loadType: Int = 0

    /**
     * Next page number for load-more only. A refresh always requests page 1 and then resets this
     * to 2, so the first load-more asks for page 2.
     */
    private var page: Int = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInteractNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The adapter starts with no data, and the "暂无消息" empty view appears whenever its list is
     * empty.
     */
    override fun initUI() {
        binding.titleLayout.bind("互动消息", "", {
            finish()
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
        val emptyView = RVEmptyView(this)
        emptyView.setEmptyText("暂无消息")
        adapter.emptyView = emptyView
    }

    override fun initData() {
        markMessagePresenter = MarkMessagePresenter(this, MessageModel)
        addPresenter(markMessagePresenter)
        listPresenter = GetInteractNoticeListPresenter(this, MessageModel)
        addPresenter(listPresenter)

        // loadType is set before the request so the later callbacks can tell a refresh from a
        // load-more.
        binding.refreshLayout.setOnRefreshListener {
            loadType = 200
            listPresenter.getInteractNoticeList(1)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadType = 100
            listPresenter.getInteractNoticeList(page)
        }

        // Triggers the refresh listener above, so the first page is loaded through the same
        // refresh path.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * The mark-read request is sent for every page received, including load-more pages, and
     * carries the current time formatted as the read timestamp.
     */
    override fun showMessageNoticeList(pageList: PageList<InteractNoticeInfo>) {
        // 标记已读
        markMessagePresenter.markMessage(MessageNoticeType.INTERACT_NOTICE.index.toString(),
            DateUtil.formatYMDHMSS(System.currentTimeMillis().toString())
        )
        // 展示UI
        val list = pageList.list ?: emptyList()
        // For example, after a refresh the rows are replaced and page becomes 2. A following
        // load-more requests page 2, appends its rows and moves page to 3.
        if (loadType == 200) {
            adapter.setNewData(list)
            page = 2
        } else {
            adapter.addData(list)
            page++
        }
        // Only an empty page turns load-more off. Any non-empty page, even a short one, leaves it
        // on.
        if (list.isEmpty()) {
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }
    }

    override fun showMarkMessageSuccess() {

    }

    /**
     * Stops the spinner that matches the request in flight. Before any listener has run, loadType
     * is 0, so this branch would call finishLoadMore.
     */
    override fun hideProgress() {
        super.hideProgress()
        if (loadType == 200) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }


    private class MyAdapter(data: MutableList<InteractNoticeInfo>?) :
        BaseQuickAdapter<InteractNoticeInfo, BaseViewHolder>(R.layout.adapter_interact_notice_item, data) {
        override fun convert(helper: BaseViewHolder, item: InteractNoticeInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            // The unread flag is flipped only in memory. notifyItemChanged rebinds the row, which
            // hides the red dot.
            helper.itemView.setOnClickListener {
                PersonalPageActivity.startActivity(mContext, item.fromUserId ?: "")
                // A null isRead is left unchanged here, so that row keeps its dot after a tap.
                if (item.isRead == false) {
                    item.isRead = true
                    notifyItemChanged(helper.adapterPosition)
                }
            }
            val redDotText = helper.getView<TextView>(R.id.redDotText)
            val nameText = helper.getView<TextView>(R.id.nameText)
            val descText = helper.getView<TextView>(R.id.descText)
            val timeText = helper.getView<TextView>(R.id.timeText)

            val imageView = helper.getView<ImageView>(R.id.imageView)

            GlideHelper.loadAvatar(mContext, avatarImage, item.avatar)
            GlideHelper.loadImage(mContext, imageView, item.dynamicPictureUrl ?: "")
            nameText.text = item.title ?: ""
            descText.text = item.description ?: ""
            timeText.text = TimeUtil.getMsgNoticeTimeString(mContext, item.creationTime ?: "")

            // Both null and false show the red dot. Only an explicit true hides it.
            if (item.isRead == true) {
                redDotText.visibility = View.GONE
            } else {
                redDotText.visibility = View.VISIBLE
            }
        }

    }
}
