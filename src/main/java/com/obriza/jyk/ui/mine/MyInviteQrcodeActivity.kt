/*
 * Shows an invite QR code screen whose content comes entirely from Intent extras written by the
 * companion's startActivity. initUI reads the title and the isShowCount flag, and initData reads
 * the invite code to fill the ID text and the QR image. When the flag is set, the invited-user
 * count is read from UserManager's cached personal info, not from the Intent.
 */
package com.obriza.jyk.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.obriza.jyk.databinding.ActivityMyInviteQrcodeBinding
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.utils.AppUtil
import com.obriza.jyk.utils.QrcodeHelper
import com.obriza.jyk.utils.SpanUtils
import com.obriza.jyk.utils.getDp
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.StatusBarUtil

/*
 * 我的邀请二维码
 */
class MyInviteQrcodeActivity : BaseActivity() {
    private lateinit var binding: ActivityMyInviteQrcodeBinding
    /**
     * Holds the isShowCount extra once initUI has read it.
     */
    private var isShowCount = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyInviteQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
    override fun initUI() {
        StatusBarUtil.setTransparent(this)
        // If the title extra is missing, the title is left blank instead of showing null.
        binding.titleText.text = intent.getStringExtra("title") ?: ""
        binding.backImage.setOnClickListener {
            finish()
        }
        // The flag defaults to false, so the count line stays hidden unless the launcher passes
        // true.
        isShowCount = intent.getBooleanExtra("isShowCount",false)
        if(isShowCount){
            showInviteCount()
        }
    }

    override fun initData() {
        val inviteCode = intent.getStringExtra("inviteCode")?:""
        binding.inviteCodeText.text = "ID:$inviteCode"
        // The payload is built by QrcodeHelper from the invite code, and the bitmap is 210 dp
        // square, converted to pixels by getDp, in a fixed color.
        val b = AppUtil.generateQRCode(QrcodeHelper.generateMyInviteQrcodeStr(inviteCode), 210f.getDp(), 210f.getDp(),Color.parseColor("#37A0A7"))
        binding.qrcodeImage.setImageBitmap(b)
    }


    private fun showInviteCount(){
        binding.countText.visibility = View.VISIBLE
        // The count falls back to 0 when the profile or its count is null, and only the number is
        // bold and size 24.
        binding.countText.text = SpanUtils()
            .append("我已成功邀请：")
            .append("${UserManager.personalInfo?.extensionUserCount ?: 0}").setBold().setFontSize(24,true)
            .append("人")
            .create()
    }
    companion object {
        /**
         * These extra keys must match the ones read in initUI and initData, or the screen shows
         * blank values.
         */
        fun startActivity(context: Context ,inviteCode:String,title:String ,isShowCount:Boolean) {
            val intent = Intent(context, MyInviteQrcodeActivity::class.java)
            intent.putExtra("inviteCode",inviteCode)
            intent.putExtra("title",title)
            intent.putExtra("isShowCount",isShowCount)
            context.startActivity(intent)
        }
    }
}
