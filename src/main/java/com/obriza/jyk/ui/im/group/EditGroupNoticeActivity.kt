/*
 * Lets a user write a notice and publish it for the group whose id comes in the launch intent. The
 * title bar's right action reads the text box, rejects empty text and otherwise passes the id and
 * text to the presenter. On success the presenter calls back, and the activity posts the returned
 * notice on the default EventBus and closes. The presenter must be created in initData before the
 * publish action can run.
 */
package com.obriza.jyk.ui.im.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import com.obriza.jyk.contract.message.PublishGroupNoticeContract
import com.obriza.jyk.data.event.PublishNoticeEvent
import com.obriza.jyk.data.message.GroupNoticeInfo
import com.obriza.jyk.databinding.ActivityEditGroupNoticeBinding
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.PublishGroupNoticePresenter
import com.obriza.jyk.utils.bind
import com.obriza.jyk.utils.SimpleTextWatcher
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * 编辑群公告
 */
class EditGroupNoticeActivity : BaseActivity(), PublishGroupNoticeContract.View {
    private lateinit var binding: ActivityEditGroupNoticeBinding

    private lateinit var publishPresenter: PublishGroupNoticePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditGroupNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // A missing extra becomes an empty id rather than null, so publishing still goes ahead
        // with it.
        val groupId = intent.getStringExtra("groupId") ?: ""
        binding.titleLayout.bind("编辑公告", "发布", backBlock = {
            finish()
        }, rightBlock = {
            val content = binding.contentEdit.text.toString()
            if (content.isEmpty()) {
                showError("请输入公告内容")
            } else {
                publishPresenter.publishGroupNotice(groupId, content)
            }
        })
    }

    override fun initData() {
        publishPresenter = PublishGroupNoticePresenter(this, MessageModel)
        addPresenter(publishPresenter)
        binding.contentEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // For example, 37 typed characters shows "37/100"; this only displays the count
                // and does not limit input.
                binding.countText.text = "${s.length}/100"
            }
        })
    }

    override fun showPublishNoticeSuccess(noticeInfo: GroupNoticeInfo) {
        ToastUtils.showShort("发布成功")
        // Subscribers to PublishNoticeEvent get the new notice before this screen finishes.
        EventBus.getDefault().post(PublishNoticeEvent(noticeInfo))
        finish()
    }

    companion object {
        fun startActivity(context: Context, groupId: String) {
            val intent = Intent(context, EditGroupNoticeActivity::class.java).apply {
                // The key must match the one read in initUI.
                putExtra("groupId", groupId)
            }
            context.startActivity(intent)
        }
    }
}
