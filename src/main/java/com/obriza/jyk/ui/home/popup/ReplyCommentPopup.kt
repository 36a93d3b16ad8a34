/*
 * Shows a full-screen-height bottom sheet for one activity comment, with its author, content and
 * relative time at the top and a list of its replies fetched from HomeModel below. onCreate wires
 * everything: comment() first prepares the dialog for replying to the main comment, then the
 * adapter is built and filled by a coroutine in the shared RxLifeScope. A second input dialog
 * answers whichever reply row was tapped. Both send paths post through
 * HomeModel.replyActivityComment and insert the returned reply at the top of the list. The scope
 * is closed in onDestroy.
 */
package com.obriza.jyk.ui.home.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obriza.jyk.MyApplication
import com.obriza.jyk.R
import com.obriza.jyk.data.home.ActCommentInfo
import com.obriza.jyk.data.home.CommentReplyInfo
import com.obriza.jyk.model.HomeModel
import com.obriza.jyk.utils.SpanUtils
import com.obriza.jyk.utils.TimeUtil
import com.obriza.jyk.view.LiveInputMsgDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.network.msg
import com.ixsazo.commonlib.utils.ToastUtils
import com.rxlife.coroutine.RxLifeScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReplyCommentPopup(context: Context, var commentInfo: ActCommentInfo) :
    BottomPopupView(context) {

    /**
     * Binds one reply row: avatar, nickname, relative time and content, with a mention prefix for
     * replies to another reply.
     */
    class ReplyCommentAdapter(data: MutableList<CommentReplyInfo>?) :
        BaseQuickAdapter<CommentReplyInfo, BaseViewHolder>(
            R.layout.adapter_popup_reply_comment_item,
            data
        ) {

        override fun convert(helper: BaseViewHolder, item: CommentReplyInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            val contentText = helper.getView<TextView>(R.id.contentText)
            val nameText = helper.getView<TextView>(R.id.nameText)
            val timeText = helper.getView<TextView>(R.id.timeText)
            // Falls back to the raw creation time if it cannot be parsed
            var time: String = item.creationTime ?: ""
            // A null creationTime becomes "" and fails parsing, as does any text not matching the
            // pattern; the exception is caught, so the raw string (or blank) is shown. A null from
            // TimeUtil.convert also leaves it blank.
            try {
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val date: Date = simpleDateFormat.parse(time)
                time = TimeUtil.convert(date.time) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            timeText.text = time
            nameText.text = item.userNickname ?: ""
            GlideHelper.loadAvatar(mContext, avatarImage, item.userHead ?: "")
            // A superiorCommentId of "0" or null is treated as a direct reply, shown as plain
            // content. Any other value gets an "@nickname：" prefix in colour #666666, built with
            // SpanUtils, before the content.
            if (item.superiorCommentId == "0" || item.superiorCommentId == null)
                contentText.text = item.commentContent
            else
                contentText.text = SpanUtils()
                    .append("@${item.byCommentUserNickname}：")
                    .setForegroundColor(Color.parseColor("#666666"))
                    .append(item.commentContent ?: "")
                    .create()
        }
    }

    /**
     * Every network call in this popup is launched in this scope, so closing it in onDestroy stops
     * work tied to the popup.
     */
    private val job = RxLifeScope()
    private lateinit var adapter: ReplyCommentAdapter
    private var mInputTextMsgDialog: LiveInputMsgDialog? = null
    /**
     * Kept apart from mInputTextMsgDialog so replies to a row and replies to the main comment keep
     * separate send listeners.
     */
    private var replyInputTextMsgDialog: LiveInputMsgDialog? = null

    override fun onCreate() {
        super.onCreate()
        // Only registers listeners here; the send callback reads adapter later, after onCreate has
        // assigned it below.
        comment()
        findViewById<View>(R.id.closeImage).setOnClickListener {
            dismiss()
        }
        val avatarImage = findViewById<ImageView>(R.id.avatarImage)
        val nameText = findViewById<TextView>(R.id.nameText)
        val timeText = findViewById<TextView>(R.id.timeText)
        val contentText = findViewById<TextView>(R.id.contentText)
        GlideHelper.loadAvatar(context, avatarImage, commentInfo.userHead)
        nameText.text = commentInfo.userNickname
        contentText.text = commentInfo.commentContent

        // Falls back to the raw creation time if it cannot be parsed
        var time: String = commentInfo.creationTime ?: ""
        // Same parse-or-fall-back rule as the adapter, applied to the main comment.
        try {
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date: Date = simpleDateFormat.parse(time)
            time = TimeUtil.convert(date.time) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        timeText.text = time

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Starts empty; setNewData replaces the data once the fetch returns.
        adapter = ReplyCommentAdapter(null)
        recyclerView.adapter = adapter

        // On failure the error's msg is shown as a toast; the last two callbacks are left empty.
        job.launch({
            val list =
                HomeModel.getReplyCommentList(
                    commentInfo.commentId ?: ""
                )
            adapter.setNewData(list)
        }, {
            ToastUtils.showShort(it.msg)
        }, {

        }, {

        })

        replyInputTextMsgDialog = LiveInputMsgDialog(context)
        // A tap toggles the reply dialog: if it is already added it is dismissed, otherwise it is
        // shown.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            replyInputTextMsgDialog?.let {
                if (it.isAdded) {
                    it.dismiss()
                } else {
                    it.show((context as FragmentActivity).supportFragmentManager, "InputDialog")
                    // Posted to the main handler so the hint is set after show() has run,
                    // addressing the tapped reply's author.
                    MyApplication.mainHandler.post { replyInputTextMsgDialog!!.setInputHint("@${item.userNickname}") }
                }
            }
            // Set again on every tap, replacing the previous listener, so a send always targets
            // the most recently tapped row.
            replyInputTextMsgDialog!!.setOnTextSendListener { msg ->
                job.launch({
                    // Passes the tapped reply's commentId, commentReplyId and userId, with "" for
                    // any null id.
                    val reply = HomeModel.replyActivityComment(
                        item.commentId ?: "",
                        item.commentReplyId ?: "",
                        item.userId ?: "",
                        msg
                    )
                    ToastUtils.showShort("发布成功!")
                    // Index 0 puts the new reply at the top of the list.
                    adapter.addData(0, reply)
                }, {
                    ToastUtils.showShort(it.msg)
                }, {

                }, {

                })
            }
        }

    }

    /**
     * Prepares the main comment's input dialog and makes the commentText view toggle it, like the
     * row dialog.
     */
    private fun comment() {
        mInputTextMsgDialog = LiveInputMsgDialog(context)
        mInputTextMsgDialog!!.setOnTextSendListener { msg ->
            job.launch({
                val commend =
                    HomeModel.replyActivityComment(
                        commentInfo.commentId ?: "",
                        "",
                        commentInfo.userId ?: "",
                        msg
                    )
                ToastUtils.showShort("发布成功!")
                adapter.addData(0, commend)
            }, {
                ToastUtils.showShort(it.msg)
            }, {

            }, {

            })
        }
        findViewById<View>(R.id.commentText).setOnClickListener {
            mInputTextMsgDialog?.let {
                if (it.isAdded) {
                    it.dismiss()
                } else {
                    it.show((context as FragmentActivity).supportFragmentManager, "InputDialog")
                }
            }
        }
    }

    /**
     * Both the maximum and the actual popup height equal the screen height.
     */
    override fun getMaxHeight(): Int {
        return resources.displayMetrics.heightPixels
    }

    override fun getPopupHeight(): Int {
        return resources.displayMetrics.heightPixels
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_reply_comment
    }

    /**
     * Closing the scope after the parent teardown ends any request still running, so its callbacks
     * do not touch the dismissed popup.
     */
    override fun onDestroy() {
        super.onDestroy()
        job.close()
    }
}
