/*
 * Shows the signed-in user's own QR card with name, major and grade, avatar and QR code. Every
 * value comes from UserManager's cached profile, so no Intent extras are needed. initUI only sets
 * the transparent status bar and the back button, and initData fills all the views.
 */
package com.obriza.jyk.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.obriza.jyk.databinding.ActivityMyQrcodeBinding
import com.obriza.jyk.manager.UserManager
import com.obriza.jyk.utils.AppUtil
import com.obriza.jyk.utils.QrcodeHelper
import com.obriza.jyk.utils.getDp
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.StatusBarUtil

class MyQrcodeActivity : BaseActivity() {
    private lateinit var binding: ActivityMyQrcodeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
    override fun initUI() {
        StatusBarUtil.setTransparent(this)
        binding.backImage.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // Uses the real name when present, then the nickname, and shows empty text if both or the
        // whole profile are null.
        binding.nameText.text = (UserManager.personalInfo?.realName?:UserManager.personalInfo?.nickName)?:""
        val major = UserManager.personalInfo?.schoolMajor?:""

        val grade = UserManager.personalInfo?.grade?:""
        // Major and grade are joined with no separator, so "Math" and "2" display as "Math2".
        binding.majorText.text = "$major$grade"
        GlideHelper.loadImage(this ,binding.avatarImage , UserManager.getUserAvatar())
        // QrcodeHelper builds the payload with no arguments, and the bitmap is 217 dp square.
        val b = AppUtil.generateQRCode(QrcodeHelper.generateMyQrcodeStr(), 217f.getDp(), 217f.getDp(),Color.parseColor("#37A0A7"))
        binding.qrcodeImage.setImageBitmap(b)
    }
    companion object {
        /**
         * Passes no extras because the screen reads everything from UserManager.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, MyQrcodeActivity::class.java)
            context.startActivity(intent)
        }
    }
}
