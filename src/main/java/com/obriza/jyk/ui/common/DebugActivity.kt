/*
 * Shows a debug screen of diagnostic text: device info with a fixed channel label, the current
 * host, login state and stored account details, the saved location, and push registration data.
 * onCreate inflates the binding, and initUI fills it. initData wires a back button and two buttons
 * that store true for first-run flags, then logs a sample push intent URI.
 */
package com.obriza.jyk.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.obriza.jyk.data.HostConfig
import com.obriza.jyk.databinding.ActivityDebugBinding
import com.obriza.jyk.manager.IMManager
import com.obriza.jyk.manager.JPushManager
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.utils.AppUtil
import com.ixsazo.commonlib.base.BaseActivity

class DebugActivity : BaseActivity() {

    companion object {
        // 极光推送的alias
        var alias = ""

        fun startActivity(context: Context) {
        }
    }

    private lateinit var binding: ActivityDebugBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned here, and initUI and initData both read it, so they must run only
        // after this point.
        binding = ActivityDebugBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    @SuppressLint("SetTextI18n")
    override fun initUI() {
        // 设备信息
        binding.deviceInfoText.text = AppUtil.getDeviceInfo() + "\n当前渠道 = oppo"
        binding.currentHostText.text = "当前地址：${HostConfig.currentHost}"
        // 用户信息
        binding.userText.text = "app是否登录 = ${UserManager.isLogin} IM是否登录 = ${IMManager.isAutoLogin}" +
                "\nnickName = ${UserManager.getUserNickName()}  userId=${UserManager.getUserId()}" +
                "\n imUsername = ${UserManager.getIMUserName()} imPwd = ${UserManager.getImUserPwd()}" +
                "\n手机号：${UserManager.getUserPhone()}"
        // 地址信息
        UserManager.getUserLocation().run {
            // Calling run on a nullable result makes this either the location or null, so the null
            // case shows a fixed no-location message instead of the fields.
            if (this == null) {
                binding.locationText.text = "保存的定位信息：无"
            } else {
                binding.locationText.text = "保存的定位信息：province=${this.province}  city=${this.city}" +
                        " district=${this.district} address=${this.address}" +
                        " latitude=$latitude longitude=$longitude"
            }
        }
        // 极光推送
        val registrationID = JPushManager.getRegistrationID()
        JPushManager.getAlias(2)
        binding.JPushText.text = "极光推送RegistrationID = ${registrationID}\nalias = ${alias}"
    }

    override fun initData() {
        binding.layoutTitle.tvBack.setOnClickListener { finish() }
        binding.welcomeButton.setOnClickListener {
            UserManager.saveFirstRun(true)
        }
        binding.activityButton.setOnClickListener {
            UserManager.saveFirstPublishActivity(true)
        }
        // 打印极光推送跳转页面的Intent
        printPushIntent()
    }

    fun printPushIntent() {
        // The intent is only built and never started. Its intent-scheme URI string, which carries
        // the data URI, the id extra and the flag, is logged under tag lxx.
        Intent(Intent.ACTION_VIEW).run {
            this.data = Uri.parse("push://com.obriza.jyk/mainActivity?")
            putExtra("id", "idValue")
            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            Log.e("lxx", "mainActivityIntentUri = ${this.toUri(Intent.URI_INTENT_SCHEME)}")
        }

    }
}
