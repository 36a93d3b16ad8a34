/*
 * Lets the user write and publish a topic for a group. startActivity passes the group id as an
 * extra. initUI wires the title bar's back and publish actions, and initData creates the presenter
 * and a character counter. The presenter reports success through showPublishTopicSuccess. The
 * publish action needs initData to have run first, because it uses the lateinit presenter.
 */
package com.obriza.jyk.ui.im.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import com.obriza.jyk.contract.message.PublishGroupTopicContract
import com.obriza.jyk.data.event.PublishGroupTopicEvent
import com.obriza.jyk.data.message.GroupTopicInfo
import com.obriza.jyk.databinding.ActivityPublishGroupTopicBinding
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.PublishGroupTopicPresenter
import com.obriza.jyk.utils.bind
import com.obriza.jyk.utils.SimpleTextWatcher
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * 发布群话题
 */
class PublishGroupTopicActivity : BaseActivity(), PublishGroupTopicContract.View {

    companion object {
        fun startActivity(context: Context, groupId: String) {
            val intent = Intent(context, PublishGroupTopicActivity::class.java)
            // The "groupId" key must match the one read back in initUI.
            intent.putExtra("groupId", groupId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityPublishGroupTopicBinding
    private lateinit var publishPresenter: PublishGroupTopicPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPublishGroupTopicBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // A missing extra becomes an empty id, which is still sent to the presenter.
        val groupId = intent.getStringExtra("groupId") ?: ""
        binding.titleLayout.bind("群话题", "发布", {
            finish()
        }, {
            val content = binding.contentEdit.text.toString()
            // Only an exactly empty string is rejected, so text made only of spaces is still
            // published.
            if (content.isEmpty()) {
                showError("请输入话题内容")
            } else {
                publishPresenter.publishGroupTopic(groupId, content)
            }
        })
    }

    override fun initData() {
        publishPresenter = PublishGroupTopicPresenter(this, MessageModel)
        addPresenter(publishPresenter)
        binding.contentEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Shows the typed length out of 100, for example 12 characters give "12/100".
                // Nothing here stops input past 100.
                binding.countText.text = "${s.length}/100"
            }
        })
    }

    override fun showPublishTopicSuccess(topicInfo: GroupTopicInfo) {
        ToastUtils.showShort("发布成功")
        // The new topic is posted before finish so subscribers can add it to their views.
        EventBus.getDefault().post(PublishGroupTopicEvent(topicInfo))
        finish()
    }
}
