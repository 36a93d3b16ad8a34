/*
 * Shows the profile of a user and lets the current user send them a friend request from the phone
 * contacts. initUI reads the target userId extra. initData creates two presenters on MessageModel
 * and asks the info presenter for that user, so initUI must run first. The info arrives in
 * showFriendInfo, which fills the profile card and only then wires the apply button to the request
 * presenter. A successful request comes back through showApplyAddSuccess, which shows a toast and
 * closes the screen.
 */
package com.obriza.jyk.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.obriza.jyk.R
import com.obriza.jyk.contract.message.ApplyAddFriendContract
import com.obriza.jyk.contract.message.GetMayBeFriendInfoContract
import com.obriza.jyk.data.message.AuditUserInfo
import com.obriza.jyk.databinding.ActivityApplyAddFriendFromContractBinding
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.ApplyAddFriendPresenter
import com.obriza.jyk.presenter.message.GetMayBeFriendInfoPresenter
import com.obriza.jyk.utils.bind
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.ToastUtils

/**
 * @description  从手机通讯录申请添加
 */
class ApplyAddFriendFromContactActivity : BaseActivity(), GetMayBeFriendInfoContract.View,
    ApplyAddFriendContract.View {

    companion object {

        fun startActivity(context: Context, userId: String) {
            context.startActivity(Intent(context, ApplyAddFriendFromContactActivity::class.java).apply {
                putExtra("userId",userId)
            })
        }

    }

    private lateinit var binding: ActivityApplyAddFriendFromContractBinding
    private lateinit var friendInfoPresenter: GetMayBeFriendInfoPresenter
    private lateinit var applyPresenter: ApplyAddFriendPresenter

    private var userId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplyAddFriendFromContractBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // A missing extra becomes an empty id, and that empty id is still sent in the info
        // request.
        userId = intent.getStringExtra("userId") ?: ""
        binding.titleLayout.bind(title = "", backBlock = {
            finish()
        })
    }

    override fun initData() {
        friendInfoPresenter = GetMayBeFriendInfoPresenter(this, MessageModel)
        applyPresenter = ApplyAddFriendPresenter(this, MessageModel)
        addPresenter(applyPresenter)
        addPresenter(friendInfoPresenter)
        friendInfoPresenter.getMayBeFriendInfo(userId)
    }

    override fun showApplyAddSuccess() {
        ToastUtils.showShort("发送申请成功！")
        finish()
    }

    override fun showFriendInfo(info: AuditUserInfo) {
        binding.nameText.text = info.userNickname
        // A yearTier of "3" gives the grade "3级", while a null or empty yearTier gives no grade
        // text.
        val grade = if (info.yearTier.isNullOrEmpty()) {
            ""
        } else {
            info.yearTier + "级"
        }
        // The school name goes on the first line, and the major and the grade are joined with no
        // separator on the second.
        binding.infoText.text = "${info.schoolName}\n${info.schoolMajor}${grade}"
        GlideHelper.loadAvatar(this, binding.avatarImage, info.avatar)
        binding.signText.text = info.personalizedSignature
        // Values 1 and 2 pick the male and female icons. Any other value hides the icon with
        // INVISIBLE, which keeps its layout space.
        when (info.userSex) {
            1 -> {
                binding.genderImage.setImageResource(R.mipmap.ic_gender_man_small)
            }
            2 -> {
                binding.genderImage.setImageResource(R.mipmap.ic_gender_woman_small)
            }
            else -> {
                binding.genderImage.visibility = View.INVISIBLE
            }
        }
        // The click is wired only after the info arrives, so tapping earlier does nothing. The
        // message is "我是" plus the sender's own nickname, or just "我是" when it is null.
        binding.applyText.setOnClickListener {
            val remark = binding.remarkEdit.text.toString().trim()
            // The request source is always the fixed text "来自手机通讯录", and the remark is the trimmed
            // remark field.
            applyPresenter.applyAddFriend(
                "我是${UserManager.getPersonalInfo()?.nickName ?: ""}",
                userId,
                "来自手机通讯录",
                remark
            )
        }
    }
}
