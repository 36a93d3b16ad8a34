/*
 * Shows a paged list of association join requests and lets the user approve or refuse each one.
 * The swipe layout's refresh and load-more listeners ask the list presenter for a page, and
 * showMessageNoticeList either replaces or appends rows depending on loadType. Approve and refuse
 * taps in MyAdapter go to their own presenters, and auditItem holds the tapped row so that
 * showAuditPass or showAuditRefuse can mark it through showAuditStatus. This activity is the view
 * for all four presenters, so showError and hideProgress are shared, and hideProgress uses
 * loadType to decide which swipe animation to stop.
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
import com.obriza.jyk.contract.message.AuditAssociationMemberPassContract
import com.obriza.jyk.contract.message.AuditAssociationMemberRefuseContract
import com.obriza.jyk.contract.message.GetAssociationApplyNoticeListContract
import com.obriza.jyk.contract.message.MarkMessageContract
import com.obriza.jyk.data.MessageNoticeType
import com.obriza.jyk.data.message.AssociationApplyNoticeInfo
import com.obriza.jyk.databinding.ActivityAssociationApplyNoticeBinding
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.AuditAssociationMemberPassPresenter
import com.obriza.jyk.presenter.message.AuditAssociationMemberRefusePresenter
import com.obriza.jyk.presenter.message.GetAssociationApplyNoticeListPresenter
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
import com.ixsazo.commonlib.utils.ToastUtils

class AssociationApplyNoticeActivity: BaseActivity(),
    GetAssociationApplyNoticeListContract.View,
    MarkMessageContract.View,
    AuditAssociationMemberPassContract.View,
    AuditAssociationMemberRefuseContract.View{

    companion object{
        /**
         * Opens the screen with no extras, and the list is fetched once the activity sets itself
         * up.
         */
        fun startActivity(context: Context){
            context.startActivity(Intent(context, AssociationApplyNoticeActivity::class.java))
        }
    }

    private lateinit var binding: ActivityAssociationApplyNoticeBinding

    private lateinit var listPresenter: GetAssociationApplyNoticeListPresenter
    private lateinit var markMessagePresenter: MarkMessagePresenter
    private lateinit var auditPresenter: AuditAssociationMemberPassPresenter
    private lateinit var refusePresenter: AuditAssociationMemberRefusePresenter

    private lateinit var adapter: MyAdapter

    /**
     * Next page to ask for on load-more. A refresh fetches page 1 and then sets this to 2.
     */
    private var page = 1
    /**
     * 200 marks the last list request as a refresh and 100 as a load-more, and both
     * showMessageNoticeList and hideProgress branch on it. It stays 0 until a listener sets it.
     */
    private var loadType = 0
    /**
     * Item whose approve or refuse request is in flight. The pass and refuse callbacks update the
     * row that now holds this item. Further clicks wait until it returns, fails or the list is
     * refreshed.
     */
    private var auditItem: AssociationApplyNoticeInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssociationApplyNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind("新社员审核", backBlock = {
            finish()
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(RVEmptyView(this).apply {
            setEmptyText("暂无消息")
        })
    }

    override fun initData() {
        // The presenters are created and registered here. The refresh listener below calls
        // listPresenter, so it has to exist before autoRefresh is called.
        auditPresenter = AuditAssociationMemberPassPresenter(this, MessageModel)
        refusePresenter = AuditAssociationMemberRefusePresenter(this, MessageModel)
        addPresenter(refusePresenter)
        addPresenter(auditPresenter)

        markMessagePresenter = MarkMessagePresenter(this, MessageModel)
        addPresenter(markMessagePresenter)

        listPresenter = GetAssociationApplyNoticeListPresenter(this, MessageModel)
        addPresenter(listPresenter)

        binding.refreshLayout.apply {
            setOnRefreshListener {
                loadType = 200
                // A refresh replaces every row, so any pending audit is dropped. Its later result
                // then finds no item and changes nothing.
                auditItem = null
                listPresenter.getAssociationApplyNoticeList(1)
            }
            setOnLoadMoreListener {
                loadType = 100
                listPresenter.getAssociationApplyNoticeList(page)
            }
            // autoRefresh triggers the refresh listener, so page 1 loads as soon as the screen
            // opens.
            autoRefresh()
        }
    }

    override fun showMessageNoticeList(pageList: PageList<AssociationApplyNoticeInfo>) {
        // Every successful page load, whether a refresh or a load-more, marks the association
        // apply notices as read up to the current time. showMarkMessageSuccess ignores the result.
        markMessagePresenter.markMessage(MessageNoticeType.ASSOCIATION_APPLY.index.toString(),
            DateUtil.formatYMDHMSS(System.currentTimeMillis().toString()))
        // A null list counts as empty, so no rows are added and load-more is switched off.
        val list = pageList.list ?: listOf()
        if (loadType == 200){
            adapter.setNewData(list)
            // Example: a refresh loads page 1 and sets page to 2. The next load-more requests page
            // 2 and leaves page at 3.
            page = 2
        }else{
            adapter.addData(list)
            page += 1
        }
        // An empty page is taken as the end of the list. Only a non-empty page keeps load-more
        // enabled.
        if (list.isEmpty()){
            binding.refreshLayout.setEnableLoadMore(false)
        }else{
            binding.refreshLayout.setEnableLoadMore(true)
        }
    }

    override fun showMarkMessageSuccess() {

    }

    override fun showAuditPass() {
        ToastUtils.showShort("已同意")
        //2通过 3拒绝
        showAuditStatus(2)
    }

    override fun showAuditRefuse() {
        ToastUtils.showShort("已拒绝")
        showAuditStatus(3)
    }

    /** Writes [auditStatus] into the row that now holds auditItem, if it is still listed. */
    private fun showAuditStatus(auditStatus: Int) {
        val item = auditItem ?: return
        auditItem = null
        // indexOf compares the stored object with equals. A result of -1 means no row matches, and
        // the new status is dropped.
        val index = adapter.data.indexOf(item)
        if (index < 0) return
        adapter.data[index].auditStatus = auditStatus
        // Rebinding the row runs convert again, which hides both action buttons and shows the
        // result text.
        adapter.notifyItemChanged(index)
    }

    override fun showError(message: String?) {
        // Any failed request clears the pending audit, so the buttons accept taps again. A failed
        // list load clears it as well.
        auditItem = null
        super.showError(message)
    }

    override fun hideProgress() {
        super.hideProgress()
        // loadType chooses which animation to stop. Any value other than 200, including the
        // starting 0, ends load-more.
        if (loadType == 200){
            binding.refreshLayout.finishRefresh()
        }else{
            binding.refreshLayout.finishLoadMore()
        }
    }

    inner class MyAdapter(data: MutableList<AssociationApplyNoticeInfo>?):
        BaseQuickAdapter<AssociationApplyNoticeInfo, BaseViewHolder>(
            R.layout.adapter_association_apply_notice_item, data){
        override fun convert(
            helper: BaseViewHolder,
            item: AssociationApplyNoticeInfo
        ) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            // Listeners are set again on every bind, so a recycled view opens the profile of the
            // item it now shows. A null user id is passed as an empty string.
            avatarImage.setOnClickListener {
                PersonalPageActivity.startActivity(mContext, item.fromUserId ?: "")
            }
            val redDotText = helper.getView<TextView>(R.id.redDotText)
            val nameText = helper.getView<TextView>(R.id.nameText)
            val descText = helper.getView<TextView>(R.id.descText)
            val timeText = helper.getView<TextView>(R.id.timeText)
            val clubNameText = helper.getView<TextView>(R.id.clubNameText)

            GlideHelper.loadAvatar(mContext, avatarImage, item.avatar)
            nameText.text = item.fromUserNickName ?: ""
            descText.text = item.description ?: ""
            timeText.text = TimeUtil.getMsgNoticeTimeString(mContext, item.creationTime ?: "")
            clubNameText.text = item.title

            // Only an explicit true hides the dot, so null and false both show it.
            if (item.isRead == true){
                redDotText.visibility = View.GONE
            }else{
                redDotText.visibility = View.VISIBLE
            }

            val passText = helper.getView<TextView>(R.id.passText)
            val toPassText = helper.getView<TextView>(R.id.toPassText)
            val toRefuseText = helper.getView<TextView>(R.id.toRefuseText)

            //1待审核 2通过 3拒绝
            when(item.auditStatus){
                // Pending rows show both action buttons and hide the result text.
                1 ->{
                    passText.visibility = View.GONE
                    toPassText.visibility = View.VISIBLE
                    toRefuseText.visibility = View.VISIBLE
                }
                2 ->{
                    passText.visibility = View.VISIBLE
                    passText.text = "已同意"

                    toPassText.visibility = View.GONE
                    toRefuseText.visibility = View.GONE
                }
                3 ->{
                    passText.visibility = View.VISIBLE
                    passText.text = "已拒绝"

                    toPassText.visibility = View.GONE
                    toRefuseText.visibility = View.GONE
                }
            }

            // Each bind replaces this handler, so it captures the item currently shown in the
            // recycled view. The guard lets only one audit run at a time across all rows.
            toPassText.setOnClickListener {
                // The item is stored before the request so the result callback knows which row
                // to update.
                if (auditItem != null) return@setOnClickListener
                auditItem = item
                auditPresenter.auditAssociationMemberPass(item.clubId ?: "", item.fromUserId ?: "")
            }
            // Follows the approve path, but the result arrives in showAuditRefuse, which writes
            // status 3 into the row.
            toRefuseText.setOnClickListener {
                if (auditItem != null) return@setOnClickListener
                auditItem = item
                refusePresenter.auditAssociationMemberRefuse(item.clubId ?: "", item.fromUserId ?: "")
            }
        }
    }
}
