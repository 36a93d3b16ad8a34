/*
 * The account and security screen shows the user's phone number, opens the password change screen
 * and deletes the account after a confirmation dialog. DeleteAccountPresenter does the deletion
 * and calls back showDeleteAccount on success. That callback clears local login state, posts
 * logout events, logs out of IM and then opens the login screen.
 */
package com.obriza.jyk.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obriza.jyk.contract.mine.DeleteAccountContract
import com.obriza.jyk.data.event.LoginOutSuccessEvent
import com.obriza.jyk.data.event.MessageUnReadEvent
import com.obriza.jyk.databinding.ActivityAccountSafeBinding
import com.obriza.jyk.manager.IMManager
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.DeleteAccountPresenter
import com.obriza.jyk.ui.login.LoginActivity
import com.obriza.jyk.utils.bind
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class AccountSafeActivity : BaseActivity(), DeleteAccountContract.View {

    private lateinit var binding: ActivityAccountSafeBinding

    private lateinit var deleteAccountPresenter: DeleteAccountPresenter

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, AccountSafeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountSafeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind("账号与安全", backBlock = {
            finish()
        })
    }

    override fun initData() {
        // The presenter is assigned before the click listeners are set, so the lateinit field is
        // ready before any click. addPresenter registers it with BaseActivity.
        deleteAccountPresenter = DeleteAccountPresenter(this, MineModel)
        addPresenter(deleteAccountPresenter)

        binding.phoneText.text = UserManager.getUserPhone()

        binding.modifyPwdItem.setOnClickListener {
            ModifyPwdActivity.startActivity(this)
        }

        binding.logoutAccountItem.setOnClickListener {
            // deleteAccount runs only from the confirm listener. Dismissing the dialog leaves the
            // account untouched.
            PopupHelper.showConfirmDialog(this, "提示", "注销行为是一个不可逆转的行为\n确定要注销账号吗？", confirmListener = {
                deleteAccountPresenter.deleteAccount()
            })
        }
    }

    /**
     * The presenter calls this after the account has been deleted.
     */
    override fun showDeleteAccount() {
        ToastUtils.showShort("注销账号成功")

        // The unread event is posted before UserManager.loginOut. LoginOutSuccessEvent is posted
        // after it, so its subscribers see the user already logged out.
        EventBus.getDefault().post(MessageUnReadEvent(false))
        UserManager.loginOut()
        EventBus.getDefault().post(LoginOutSuccessEvent())

        // Both callbacks switch to the UI thread. Success and failure both open LoginActivity, and
        // failure also shows the error message first. This activity is not finished here.
        IMManager.logout({
            runOnUiThread {
                LoginActivity.startActivity(this)
            }
        }, { code, errorMsg ->
            runOnUiThread {
                showError(errorMsg)
                LoginActivity.startActivity(this)
            }
        })
    }
}
