/*
 * Shows the group QR code screen, launched without extras through startActivity. onCreate inflates
 * the binding and sets it as the content view. initUI makes the status bar transparent and lets
 * the back image close the screen.
 */
package com.obriza.jyk.ui.im.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obriza.jyk.databinding.ActivityGroupQrcodeBinding
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.StatusBarUtil

class GroupQrCodeActivity : BaseActivity() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, GroupQrCodeActivity::class.java))
        }
    }

    private lateinit var binding: ActivityGroupQrcodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // initUI reads binding.backImage, so the binding must already be assigned in onCreate.
        StatusBarUtil.setTransparent(this)
        binding.backImage.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }
}
