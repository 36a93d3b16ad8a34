/*
 * Shows a pull-to-refresh, paged list of association activity notices, and opens an activity's
 * detail page when a row is tapped. initUI sets up the list adapter with an empty-state view.
 * initData creates both presenters, wires the refresh and load-more listeners and starts a
 * refresh. Each listener records the request kind in loadType before asking the list presenter for
 * a page, and showMessageNoticeList and hideProgress later read that shared flag to decide whether
 * to replace or append rows and which loading indicator to stop. Every list response also asks the
 * mark presenter to mark this notice type as read.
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
import com.obriza.jyk.contract.message.GetAssociationActNoticeListContract
import com.obriza.jyk.contract.message.MarkMessageContract
import com.obriza.jyk.data.MessageNoticeType
import com.obriza.jyk.data.message.AssociationActNoticeInfo
import com.obriza.jyk.databinding.ActivityAssociationActNoticeBinding
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.GetAssociationActNoticeListPresenter
import com.obriza.jyk.presenter.message.MarkMessagePresenter
import com.obriza.jyk.ui.home.ActDetailActivity
import com.obriza.jyk.utils.TimeUtil
import com.obriza.jyk.utils.bind
import com.obriza.jyk.view.RVEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.network.PageList
import com.ixsazo.commonlib.utils.DateUtil

class AssociationActNoticeActivity : BaseActivity(),
    GetAssociationActNoticeListContract.View, MarkMessageContract.View {

    private lateinit var binding: ActivityAssociationActNoticeBinding

    private lateinit var adapter: MyAdapter

    private lateinit var listPresenter: GetAssociationActNoticeListPresenter

    /**
     * Next page to request on load more. A refresh sets it to 2, so the first load more after a
     * refresh asks for page 2, and once that page arrives this becomes 3.
     */
    private var page = 1
    private lateinit var markMessagePresenter: MarkMessagePresenter

    // 200: refresh, 100: load more
    private var loadType = 0

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AssociationActNoticeActivity::class.java))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityAssociationActNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun initUI() {
        binding.titleLayout.bind(title = "社团活动", backBlock = {
            finish()
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
        val emptyView = RVEmptyView(this)
        emptyView.setEmptyText("暂无消息")
        adapter.setEmptyView(emptyView)

    }

    override fun initData() {

        markMessagePresenter= MarkMessagePresenter(this,MessageModel)
        addPresenter(markMessagePresenter)

        listPresenter = GetAssociationActNoticeListPresenter(this, MessageModel)
        addPresenter(listPresenter)

        binding.refreshLayout.setOnRefreshListener {
            loadType = 200
            listPresenter.getAssociationActNoticeList(1)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadType = 100
            listPresenter.getAssociationActNoticeList(page)
        }

        binding.refreshLayout.autoRefresh()
    }

    /**
     * Runs for every page received, whether from a refresh or a load more. It first asks to mark
     * the association-activity notices as read, stamped with the current time, and does not wait
     * for that result before showing the rows.
     */
    override fun showMessageNoticeList(pageList: PageList<AssociationActNoticeInfo>) {
        //标记消息已读
        markMessagePresenter.markMessage(MessageNoticeType.ASSOCIATION_ACTIVITY.index.toString(), DateUtil.formatYMDHMSS(System.currentTimeMillis().toString()))

        // A null page list is handled as an empty page.
        val list = pageList.list ?: listOf()
        // Only 200 replaces the rows. Any other value, including the initial 0, appends the rows
        // and advances page.
        if (loadType == 200) {
            adapter.setNewData(list)
            page = 2
        } else {
            adapter.addData(list)
            page++
        }

        // An empty page is taken as the end of the data and turns load more off. A later non-empty
        // page, such as one from a refresh, turns it back on.
        if (list.isEmpty()) binding.refreshLayout.setEnableLoadMore(false)
        else binding.refreshLayout.setEnableLoadMore(true)
    }

    /**
     * Stops the indicator that matches the last request kind, so loadType must be set before each
     * request is made.
     */
    override fun hideProgress() {
        super.hideProgress()
        if (loadType == 200) binding.refreshLayout.finishRefresh()
        else binding.refreshLayout.finishLoadMore()
    }

    /**
     * Nothing on screen changes when marking read succeeds.
     */
    override fun showMarkMessageSuccess() {
    }


    private class MyAdapter(data: MutableList<AssociationActNoticeInfo>?) :
        BaseQuickAdapter<AssociationActNoticeInfo, BaseViewHolder>(
            R.layout.adapter_association_act_message_notice_item, data
        ) {
        override fun convert(helper: BaseViewHolder, item: AssociationActNoticeInfo) {

            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            // A null activityId is passed on as an empty string.
            helper.itemView.setOnClickListener {
                ActDetailActivity.startActivity(mContext,item.activityId?:"")
            }

            val redDotText = helper.getView<TextView>(R.id.redDotText)
            val nameText = helper.getView<TextView>(R.id.nameText)
            val descText = helper.getView<TextView>(R.id.descText)
            val timeText = helper.getView<TextView>(R.id.timeText)


            GlideHelper.loadImage(mContext, avatarImage, item.avatar)
            nameText.text = item.title ?: ""
            descText.text = item.description ?: ""
            timeText.text = TimeUtil.getMsgNoticeTimeString(
                mContext,
                item.creationTime ?: ""
            )

            // The red dot is hidden only when isRead is exactly true; false and null both show it.
            if (item.isRead == true) redDotText.visibility = View.GONE
            else redDotText.visibility = View.VISIBLE
        }

    }
}
