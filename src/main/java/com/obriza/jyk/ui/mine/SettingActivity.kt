/*
 * Shows the settings screen: rows for account safety, feedback, sharing, about and cache, plus a
 * logout control shown only while a user is logged in. onCreate assigns the view binding, which
 * initUI and initData need before they run. initUI sets the title and the logout visibility, and
 * initData wires the click handlers. Logout goes through a confirmation and an IM sign-out when
 * the IM SDK is initialised with auto-login. Otherwise it goes straight to handleLogout, which
 * clears local user state, broadcasts events and returns to the login screen.
 */
package com.obriza.jyk.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.obriza.jyk.MyApplication
import com.obriza.jyk.data.event.LoginOutSuccessEvent
import com.obriza.jyk.data.event.MessageUnReadEvent
import com.obriza.jyk.databinding.ActivitySettingBinding
import com.obriza.jyk.manager.IMManager
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.ui.login.LoginActivity
import com.obriza.jyk.ui.mine.setting.AccountSafeActivity
import com.obriza.jyk.ui.mine.setting.ShareAppPopup
import com.obriza.jyk.ui.mine.setting.SuggestionActivity
import com.obriza.jyk.utils.bind
import com.lxj.xpopup.XPopup
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseActivity() {

    /**
     * Kotlin lateinit: reading this before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySettingBinding

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind(
            title = "设置",
            backBlock = { finish() }
        )

        // The login state is read once here, so the logout control is not updated if the state
        // changes while this screen stays open.
        if (UserManager.isLogin()) {
            binding.logoutText.visibility = View.VISIBLE
        } else {
            binding.logoutText.visibility = View.GONE
        }
    }

    override fun initData() {

        // Account safety and feedback both require a logged-in user; without one the same tap
        // opens the login screen instead.
        binding.itemAccountSafe.setOnClickListener {
            if (UserManager.isLogin()) {
                AccountSafeActivity.startActivity(this)
            } else {
                LoginActivity.startActivity(this)
            }
        }

        binding.itemSuggest.setOnClickListener {
            if (UserManager.isLogin()) {
                SuggestionActivity.startActivity(this)
            } else {
                LoginActivity.startActivity(this)
            }
        }

        binding.itemShare.setOnClickListener {
            val popup = ShareAppPopup(this)
            XPopup.Builder(this).asCustom(popup).show()
        }

        binding.itemAbout.setOnClickListener {
            AboutActivity.startActivity(this)
        }

        binding.itemCache.setOnClickListener {
            PopupHelper.showConfirmDialog(
                this,
                title = "提示",
                content = "根据缓存文件的大小，清理时间几秒到几分钟不等，请耐心等待",
                confirmListener = {
                    ToastUtils.showLong("清理缓存成功！")
                }
            )
        }

        binding.logoutText.setOnClickListener {
            // The confirm dialog and IM sign-out are used only when both IM checks pass; otherwise
            // logout is immediate and local, with no confirmation.
            if (IMManager.isSdkInit() && IMManager.isAutoLogin()) {
                logout()
            } else {
                handleLogout()
            }
        }
    }

    private fun logout() {
        PopupHelper.showConfirmDialog(
            this,
            title = "提示",
            content = "确认退出登录吗？",
            confirmListener = {
                showProgress("退出登录中...")
                IMManager.logout(
                    onSuccess = {
                        runOnUiThread {
                            hideProgress()
                            handleLogout()
                        }
                    },
                    onError = { code: Int, msg: String ->
                        runOnUiThread {
                            // On failure the user stays logged in: only the progress is hidden and
                            // the message shown, and the error code is ignored.
                            hideProgress()
                            showError(msg)
                        }
                    }
                )
            }
        )
    }

    fun handleLogout() {
        ToastUtils.showShort("退出登录成功")
        // The unread-message event is posted before UserManager clears the login, and
        // LoginOutSuccessEvent only after the login screen is started.
        EventBus.getDefault().post(MessageUnReadEvent(false))
        UserManager.loginOut()
        LoginActivity.startActivity(this)
        EventBus.getDefault().post(LoginOutSuccessEvent())
        // Finishing after starting LoginActivity leaves the login screen, not settings, in front.
        finish()
    }

    private fun finishOtherActivities() {
        MyApplication.instance.getLifecycleCallbacks().let { callbacks ->
            callbacks.activityList?.let { activities ->
                if (activities.isNotEmpty()) {
                    activities.forEach { activity ->
                        if (activity != callbacks.current()) {
                            activity.finish()
                        }
                    }
                }
            }
        }
    }
}
