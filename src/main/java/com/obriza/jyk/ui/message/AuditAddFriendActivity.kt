/*
 * Lets the user review one friend request and pass or refuse it. The applicant's id comes from the
 * intent, one presenter loads their profile for display, and the pass and refuse buttons send the
 * same id to the audit presenter with true or false. On success the screen closes, posts
 * MsgNoticeListRefreshEvent so message lists can reload, and shows a toast.
 */
package com.obriza.jyk.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.obriza.jyk.R
import com.obriza.jyk.contract.message.AuditAddFriendContract
import com.obriza.jyk.contract.message.GetAuditUserInfoContract
import com.obriza.jyk.data.event.MsgNoticeListRefreshEvent
import com.obriza.jyk.data.message.AuditUserInfo
import com.obriza.jyk.databinding.ActivityAuditAddFriendBinding
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.AuditAddFriendPresenter
import com.obriza.jyk.presenter.message.GetAuditUserInfoPresenter
import com.obriza.jyk.utils.bind
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

class AuditAddFriendActivity : BaseActivity(), GetAuditUserInfoContract.View,
    AuditAddFriendContract.View {

    private lateinit var binding: ActivityAuditAddFriendBinding
    private lateinit var userInfoPresenter: GetAuditUserInfoPresenter
    private lateinit var auditPresenter: AuditAddFriendPresenter

    /**
     * Stays empty when the intent has no "userId" extra, and both requests still use it as is.
     */
    private var userId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuditAddFriendBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // initData's requests read this value, so it has to be set before they run.
        userId = intent.getStringExtra("userId") ?: ""
        binding.titleLayout.bind("", backBlock = { finish() })
    }

    override fun initData() {
        userInfoPresenter = GetAuditUserInfoPresenter(this, MessageModel)
        auditPresenter = AuditAddFriendPresenter(this, MessageModel)
        addPresenter(auditPresenter)
        addPresenter(userInfoPresenter)

        binding.passText.setOnClickListener {
            auditPresenter.auditAddFriend(userId, true)
        }
        binding.refuseText.setOnClickListener {
            auditPresenter.auditAddFriend(userId, false)
        }
        // Profile loading starts at once; the buttons work even before it returns.
        userInfoPresenter.getAuditUserInfo(userId)
    }

    override fun showAuditUserInfo(info: AuditUserInfo) {
        binding.nameText.text = info.userNickname
        // The suffix appears only when yearTier is non-empty, e.g. "2020" becomes "2020级";
        // otherwise nothing follows the major.
        val tierStr: String = if (TextUtils.isEmpty(info.yearTier)) {
            ""
        } else {
            info.yearTier + "级"
        }
        // School goes on the first line; the major and the tier suffix share the second with no
        // separator.
        binding.infoText.text = info.schoolName + "\n" + info.schoolMajor + tierStr
        GlideHelper.loadAvatar(this, binding.avatarImage, info.avatar)
        binding.descText.text = info.applyContent
        binding.sourceText.text = info.source
        binding.signText.text = info.personalizedSignature
        // 1 and 2 pick the gender icons; any other value hides the icon but keeps its space, since
        // INVISIBLE is used rather than GONE.
        when (info.userSex) {
            1 -> binding.genderImage.setImageResource(R.mipmap.ic_gender_man_small)
            2 -> binding.genderImage.setImageResource(R.mipmap.ic_gender_woman_small)
            else -> binding.genderImage.visibility = View.INVISIBLE
        }
    }

    override fun showAuditAddFriendSuccess() {
        // finish only schedules closing, so the event post and toast below still run.
        finish()
        EventBus.getDefault().post(MsgNoticeListRefreshEvent())
        ToastUtils.showShort("提交成功")
    }

    companion object {
        fun startActivity(context: Context, userId: String) {
            val intent = Intent(context, AuditAddFriendActivity::class.java)
            // The key must match the one read in initUI.
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }
}
