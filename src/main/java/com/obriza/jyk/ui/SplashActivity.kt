/*
 * Splash screen that preloads chat conversations and groups for logged-in users with IM
 * auto-login, then routes to the welcome or main screen after a one-second delay once the
 * permission notice has been agreed. Without a stored agreement it shows a notice that cannot be
 * dismissed. Agreeing saves the choice and jumps at once. Declining opens a second popup that can
 * reopen the notice, agree, or finish the activity.
 */
package com.obriza.jyk.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obriza.jyk.MyApplication
import com.obriza.jyk.databinding.ActivitySplashBinding
import com.obriza.jyk.manager.IMManager
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.ui.login.WelcomeActivity
import com.obriza.jyk.ui.main.MainActivity
import com.obriza.jyk.utils.JumpUtil
import com.lxj.xpopup.XPopup
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.StatusBarUtil
import com.ixsazo.commonlib.view.popup.PermissionTipPopup

class SplashActivity: BaseActivity() {

    private lateinit var binding: ActivitySplashBinding
    /**
     * Held in a field so onDestroy removes this same posted callback, which prevents a jump after
     * the activity is gone.
     */
    private val jumpRunnable = Runnable { handleJump() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        MyApplication.mainHandler.removeCallbacks(jumpRunnable)
        super.onDestroy()
    }

    override fun initUI() {
        StatusBarUtil.setTransparent(this)
    }

    override fun initData() {
        if(UserManager.isLogin && IMManager.isAutoLogin){
            IMManager.chatManager.loadAllConversations()
            IMManager.groupManager.loadAllGroups()
        }
        if(UserManager.isAgreePermission()){
            MyApplication.mainHandler.postDelayed(jumpRunnable, 1000)
        }else{
            showPermissionPopup()
        }
    }

    private fun handleJump(){
        if(UserManager.isFirstRun()){
            WelcomeActivity.startActivity(this)
        }else{
            MainActivity.startActivity(this)
        }
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    private fun showPermissionPopup(){
        showPermissionTipPopup(this, agree = {
            doAgree()
        }, disagree = {
            PopupHelper.showPermissionTipPopup2(this@SplashActivity, {
                showPermissionPopup()
            }, {
                doAgree()
            }, {
                finish()
            })
        })

    }

    private fun doAgree(){
        UserManager.saveAgreePermission(true)
        handleJump()
    }

    private fun showPermissionTipPopup(context: Context, agree: () -> Unit = {}, disagree: () -> Unit = {}) {
        // Outside taps and Back cannot dismiss the popup, so the user must choose agree or
        // disagree; the link blocks open the service agreement and privacy pages.
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(PermissionTipPopup(context).apply {
                this.agreeCallback = agree
                this.disagreeCallback = disagree
                this.serviceBlock = { JumpUtil.toServiceAgreementH5(this@SplashActivity) }
                this.privateBlock = { JumpUtil.toPrivacyPolicyH5(this@SplashActivity) }
            }).show()
    }

    companion object{
        fun startActivity(context: Context){
            val intent = Intent(context, SplashActivity::class.java)
            context.startActivity(intent)
        }
    }
}
