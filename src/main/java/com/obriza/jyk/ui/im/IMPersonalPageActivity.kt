/*
 * Shows a classmate's profile for the user id passed in the launching Intent and, when that user
 * is already a friend, offers to remove the friendship. initUI reads the id and hides the delete
 * action. initData then builds both presenters on MessageModel, registers them and requests the
 * profile, so it relies on userId already being set. The presenter calls back showFriendInfo,
 * which fills the views and reveals the delete action for friends. Confirming deletion leads to
 * showDeleteFriendSuccess, which posts a DeleteFriendEvent on EventBus and closes the page.
 */
package com.obriza.jyk.ui.im

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.obriza.jyk.R
import com.obriza.jyk.contract.message.DeleteFriendContract
import com.obriza.jyk.contract.message.GetMayBeFriendInfoContract
import com.obriza.jyk.data.event.DeleteFriendEvent
import com.obriza.jyk.data.message.AuditUserInfo
import com.obriza.jyk.databinding.ActivityImPersonalPageBinding
import com.obriza.jyk.model.MessageModel
import com.obriza.jyk.presenter.message.DeleteFriendPresenter
import com.obriza.jyk.presenter.message.GetMayBeFriendInfoPresenter
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * 同学的个人主页
 */
class IMPersonalPageActivity : BaseActivity(), GetMayBeFriendInfoContract.View, DeleteFriendContract.View {

    private lateinit var binding: ActivityImPersonalPageBinding
    private lateinit var friendInfoPresenter: GetMayBeFriendInfoPresenter
    private lateinit var deleteFriendPresenter: DeleteFriendPresenter
    private var userId: String = ""

    companion object {
        /**
         * Stores the id under the "userId" extra, the same key initUI reads back.
         */
        fun startActivity(context: Context, userId: String) {
            val intent = Intent(context, IMPersonalPageActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImPersonalPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // A missing extra leaves userId empty, and that empty id is still sent to
        // getMayBeFriendInfo in initData.
        userId = intent.getStringExtra("userId") ?: ""
        binding.tvBack.setOnClickListener {
            finish()
        }
        // Stays hidden until showFriendInfo learns whether the two users are friends, so the
        // delete action cannot appear before the profile loads.
        binding.operateText.visibility = View.GONE
    }

    override fun initData() {
        friendInfoPresenter = GetMayBeFriendInfoPresenter(this, MessageModel)
        deleteFriendPresenter = DeleteFriendPresenter(this, MessageModel)
        // Both presenters are registered through addPresenter before the profile request is sent.
        addPresenter(deleteFriendPresenter)
        addPresenter(friendInfoPresenter)
        friendInfoPresenter.getMayBeFriendInfo(userId)
    }

    override fun showFriendInfo(info: AuditUserInfo) {
        binding.nameText.apply {
            // Prefers userName, falls back to userNickname, then to an empty string.
            text = info.userName ?: info.userNickname ?: ""
        }
        binding.collegeText.text = info.schoolName ?: ""
        val year = if (TextUtils.isEmpty(info.yearTier)) {
            ""
        } else {
            // For example, yearTier "2019" gives "2019级"; an empty or null yearTier adds no
            // suffix.
            info.yearTier + "级"
        }
        // For example, major "Physics" with yearTier "2019" displays as "Physics2019级".
        binding.majorText.text = info.schoolMajor + year
        GlideHelper.loadAvatar(this, binding.avatarImage, info.avatar)
        binding.remarkText.text = ""
        binding.fromText.text = info.source ?: ""
        binding.signText.text = info.personalizedSignature ?: ""
        // userSex 1 selects the male icon and 2 the female icon; any other value, including null,
        // clears the image.
        if (info.userSex == 1) {
            binding.genderImage.setImageResource(R.mipmap.ic_gender_man_small)
        } else if (info.userSex == 2) {
            binding.genderImage.setImageResource(R.mipmap.ic_gender_woman_small)
        } else {
            binding.genderImage.setImageDrawable(null)
        }

        // isMyFriend is nullable, so only an explicit true shows the delete action.
        if (info.isMyFriend == true) {
            binding.operateText.visibility = View.VISIBLE
        } else {
            binding.operateText.visibility = View.GONE
        }
        // The listener is set on every showFriendInfo call even while the action is hidden, and it
        // deletes by the page's userId rather than by a field of info.
        binding.operateText.setOnClickListener {
            PopupHelper.showConfirmDialog(this,
                "提示",
                "确定要删除好友关系吗？",
                confirmListener = {
                    // 确定
                    deleteFriendPresenter.deleteFriend(userId)
                })
        }
    }

    override fun showDeleteFriendSuccess() {
        ToastUtils.showShort("删除好友成功!")
        // Other EventBus subscribers learn that the friendship is gone before this page finishes.
        EventBus.getDefault().post(DeleteFriendEvent())
        finish()
    }
}
