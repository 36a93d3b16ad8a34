/*
 * Shows an about screen with a title bar whose back action closes it, a fixed version label, links
 * to the privacy policy and service agreement pages, and an update check. Tapping the check-update
 * text asks GetAppUpdateInfoPresenter for update data. The result comes back through
 * showAppUpdateInfo, which passes it to UpdateManager and shows a toast only when no newer version
 * is reported.
 */
package com.obriza.jyk.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.obriza.jyk.contract.mine.GetAppUpdateInfoContract
import com.obriza.jyk.data.mine.AppUpdateInfo
import com.obriza.jyk.databinding.ActivityAboutBinding
import com.obriza.jyk.manager.UpdateManager
import com.obriza.jyk.model.MineModel
import com.obriza.jyk.presenter.mine.GetAppUpdateInfoPresenter
import com.obriza.jyk.utils.JumpUtil
import com.obriza.jyk.utils.bind
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ToastUtils

class AboutActivity : BaseActivity(), GetAppUpdateInfoContract.View {

    companion object {
        /**
         * Opens this screen from any Context with no extras.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, AboutActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityAboutBinding
    /**
     * Assigned in initData before the check-update click listener that uses it is set.
     */
    private lateinit var appUpdatePresenter: GetAppUpdateInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind("关于我们", backBlock = {
            finish()
        })

        binding.versionText.text = "Version 0.9"
    }

    override fun initData() {
        appUpdatePresenter = GetAppUpdateInfoPresenter(this, MineModel)
        addPresenter(appUpdatePresenter)

        binding.introText.setOnClickListener {
        }

        binding.agreeText.setOnClickListener {
            JumpUtil.toPrivacyPolicyH5(this)
        }

        binding.serviceText.setOnClickListener {
            JumpUtil.toServiceAgreementH5(this)
        }

        binding.checkUpdateText.setOnClickListener {
            appUpdatePresenter.getAppUpdateInfo()
        }

        binding.logoImage.setOnClickListener {

        }

    }

    override fun showAppUpdateInfo(updateInfo: AppUpdateInfo) {
        // checkUpdate returns false when updateInfo reports no newer version, and only then does
        // the user see the up-to-date toast. When it returns true, any further update handling is
        // left to UpdateManager.
        val isHaveNewVersion = UpdateManager.checkUpdate(this, updateInfo)
        if (!isHaveNewVersion) {
            ToastUtils.showShort("已是最新版本")
        }
    }

}
