/*
 * Shows one group topic and its paged replies, and lets the user post a reply to the topic or to a
 * given replier. The topic id comes from the intent, set in initUI, then drives three presenters:
 * one loads the topic header, one loads reply pages, and one posts replies. Results come back
 * through the contract view callbacks, which fill the header, append pages to CommentAdapter or
 * put a new reply at the top. The page counter and load-more flag stay in step through
 * showReplyList, and hideProgress closes the refresh footer.
 */
package com.obriza.jyk.ui.im.group

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obriza.jyk.MyApplication
import com.obriza.jyk.R
import com.obriza.jyk.contract.message.GetGroupTopicInfoContract
import com.obriza.jyk.contract.message.GetTopicReplyListContract
import com.obriza.jyk.contract.message.ReplyGroupTopicContract
import com.obriza.jyk.data.message.GroupTopicInfo
import com.obriza.jyk.data.message.ReplyGroupTopicInfo
import com.obriza.jyk.databinding.ActivityGroupTopicDetailBinding
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.GetGroupTopicInfoPresenter
import com.obriza.jyk.presenter.message.GetTopicReplyListPresenter
import com.obriza.jyk.presenter.message.ReplyGroupTopicPresenter
import com.obriza.jyk.ui.mine.PersonalPageActivity
import com.obriza.jyk.utils.bind
import com.obriza.jyk.utils.SpanUtils
import com.obriza.jyk.utils.TimeUtil
import com.obriza.jyk.view.LiveInputMsgDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.network.PageList
import com.ixsazo.commonlib.utils.ToastUtils
import java.text.SimpleDateFormat
import java.util.Locale

class GroupTopicDetailActivity : BaseActivity(),
    GetGroupTopicInfoContract.View,
    GetTopicReplyListContract.View,
    ReplyGroupTopicContract.View {

    companion object {
        /**
         * Puts the id under the key "topicId", which initUI reads back; changing one key without
         * the other leaves topicId empty.
         */
        fun startActivity(context: Context, topicId: String) {
            val intent = Intent(context, GroupTopicDetailActivity::class.java)
            intent.putExtra("topicId", topicId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityGroupTopicDetailBinding
    private lateinit var commentAdapter: CommentAdapter

    private lateinit var topicInfoPresenter: GetGroupTopicInfoPresenter
    private lateinit var replyListPresenter: GetTopicReplyListPresenter
    private lateinit var replyCommentPresenter: ReplyGroupTopicPresenter

    /**
     * Holds the next 1-based page to request. Only showReplyList advances it, so a failed load
     * retries the same page.
     */
    private var page = 1

    /**
     * Stays empty if the intent had no "topicId" extra, and the presenters are then called with
     * "".
     */
    private var topicId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGroupTopicDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * initData reads topicId and commentAdapter, which are set here, so this must run first.
     */
    override fun initUI() {
        binding.titleLayout.bind("", backBlock = { finish() })
        topicId = intent.getStringExtra("topicId") ?: ""

        // Both stay hidden until showTopicInfo has data, so the header never shows an empty title.
        binding.adminText.visibility = View.GONE
        binding.topicTitleText.visibility = View.GONE

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        commentAdapter = CommentAdapter(null)
        binding.recyclerView.adapter = commentAdapter
    }

    override fun initData() {
        topicInfoPresenter = GetGroupTopicInfoPresenter(this, MessageModel)
        replyListPresenter = GetTopicReplyListPresenter(this, MessageModel)
        replyCommentPresenter = ReplyGroupTopicPresenter(this, MessageModel)

        addPresenter(replyCommentPresenter)
        addPresenter(replyListPresenter)
        addPresenter(topicInfoPresenter)

        // The header and the first reply page are requested at once and may arrive in either
        // order, since they touch separate views.
        topicInfoPresenter.getGroupTopicInfo(topicId)
        replyListPresenter.getTopicReplyList(page, topicId)

        // No argument is needed here because page has already moved past the last page shown.
        binding.refreshLayout.setOnLoadMoreListener {
            replyListPresenter.getTopicReplyList(page, topicId)
        }

        binding.commentText.setOnClickListener {
            showCommentDialog("", "")
        }

        // Replying to a list item targets that reply's author, while the bottom comment text opens
        // a plain reply to the topic.
        commentAdapter.setOnItemClickListener { adapter, view, position ->
            val reply = commentAdapter.data[position]
            val replyUserId = reply.userId ?: ""
            val replyUserName = reply.userName ?: ""
            showCommentDialog(replyUserId, replyUserName)
        }
    }

    private var mInputTextMsgDialog: LiveInputMsgDialog? = null

    /**
     * The dialog is built once and reused. The send listener is replaced on each call so that it
     * captures the current replyUserId.
     */
    private fun showCommentDialog(replyUserId: String, replyUserName: String) {
        if (mInputTextMsgDialog == null) {
            mInputTextMsgDialog = LiveInputMsgDialog(this)
        }
        mInputTextMsgDialog!!.show(supportFragmentManager, "InputDialog")
        // A hint naming the user needs both values. If the id is set but the name is empty, the
        // generic hint shows, yet the id is still sent with the reply.
        if (replyUserId.isNotEmpty() && replyUserName.isNotEmpty()) {
            // The hint is posted to the main handler rather than set at once, so it runs only
            // after the show call has been handled.
            MyApplication.mainHandler.post {
                mInputTextMsgDialog!!.setInputHint("@$replyUserName")
            }
        } else {
            MyApplication.mainHandler.post {
                mInputTextMsgDialog!!.setInputHint("请输入回复内容")
            }
        }

        mInputTextMsgDialog!!.setOnTextSendListener { comment ->
            replyCommentPresenter.replyGroupTopic(topicId, replyUserId, comment)
        }
    }

    override fun showTopicInfo(info: GroupTopicInfo) {
        binding.topicTitleText.visibility = View.VISIBLE
        if (info.isAdmin == true) {
            binding.adminText.visibility = View.VISIBLE
        } else {
            binding.adminText.visibility = View.GONE
        }

        GlideHelper.loadAvatar(this, binding.avatarImage, info.avatar)
        binding.nameText.text = info.userName ?: ""
        binding.dateText.text = info.creationTime ?: ""
        binding.topicContentText.text = info.content ?: ""
    }

    override fun hideProgress() {
        super.hideProgress()

        // This stops the footer's load-more state along with the base progress handling.
        binding.refreshLayout.finishLoadMore()
    }

    override fun showReplyList(pageList: PageList<ReplyGroupTopicInfo>) {
        val replyList = pageList.list
        commentAdapter.addData(replyList)
        // Paging trace: the first call uses page 1, and when it succeeds page becomes 2, which is
        // what the next load-more sends.
        page++

        // Less than a full page of 10 means there are no more replies to load
        if (replyList.size < 10) {
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }
    }

    override fun showReplyTopicSuccess(replyInfo: ReplyGroupTopicInfo) {
        ToastUtils.showShort("发布成功")
        // The posted reply goes in at position 0 so it shows first without a reload, and page is
        // left unchanged.
        commentAdapter.addData(0, replyInfo)
    }

    private class CommentAdapter(data: List<ReplyGroupTopicInfo>?) :
        BaseQuickAdapter<ReplyGroupTopicInfo, BaseViewHolder>(
            R.layout.adapter_topic_comment_item, data
        ) {

        override fun convert(helper: BaseViewHolder, item: ReplyGroupTopicInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            GlideHelper.loadAvatar(mContext, avatarImage, item.avatar)
            // The listener is set again on each bind because view holders are reused for other
            // items.
            avatarImage.setOnClickListener {
                PersonalPageActivity.startActivity(mContext, item.userId ?: "")
            }
            val userName = item.userName
            helper.setText(R.id.nameText, userName ?: "")
            val atUserName = item.atUserName ?: ""
            if (atUserName.isEmpty()) {
                val content = item.content ?: ""
                helper.setText(R.id.contentText, content)
            } else {
                // Builds styled text with the "@name：" prefix before the content. Replies without
                // an at-user show only the plain content.
                val spanUtils = SpanUtils()
                    .append("@${atUserName}：")
                    .setForegroundColor(Color.parseColor("#666666"))
                    .append(item.content ?: "")
                helper.setText(R.id.contentText, spanUtils.create())
            }
            // The time is parsed as "yyyy-MM-dd HH:mm:ss" and turned into display text by
            // TimeUtil.convert. If parsing fails, the raw string is shown, and a null result from
            // convert shows "".
            var creationTime = item.creationTime ?: ""
            try {
                val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val date = sf.parse(creationTime)
                creationTime = TimeUtil.convert(date.time) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            helper.setText(R.id.timeText, creationTime)
        }
    }
}
