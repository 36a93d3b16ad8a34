/*
 * Starts an in-app APK upgrade when a server-supplied AppUpdateInfo carries a higher version code
 * than the running build, filling the shared DownloadManager instance and then triggering its
 * download.
 */
package com.obriza.jyk.manager

import android.content.Context
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.manager.DownloadManager
import com.obriza.jyk.BuildConfig
import com.obriza.jyk.R
import com.obriza.jyk.data.mine.AppUpdateInfo

object UpdateManager {

    fun checkUpdate(context: Context, upgradeInfo: AppUpdateInfo): Boolean {
        // A missing versionCode becomes 0; with an installed code of 5, a remote 5 or lower
        // returns false and a remote 6 goes on to download.
        val versionCode = upgradeInfo.versionCode ?: 0
        if (BuildConfig.VERSION_CODE >= versionCode) {
            return false
        }
        val manager = DownloadManager.getInstance(context)
        manager.apkName = "冂一口" + upgradeInfo.versionName + ".apk"
        manager.apkUrl = upgradeInfo.apkUrl
        manager.smallIcon = R.mipmap.ic_jyk_app_logo
        manager.apkVersionCode = versionCode
        // Null text fields become empty strings before they are handed to the download manager.
        manager.apkDescription = upgradeInfo.upgradeExplain?:""
        manager.apkVersionName = upgradeInfo.versionName?:""
        manager.apkMD5 = upgradeInfo.apkMd5?:""
        manager.configuration = UpdateConfiguration().apply {
            forcedUpgrade = upgradeInfo.isForceUpgrade ?: false
        }
        manager.download()
        // True only means a download was started, not that it finished.
        return true
    }

}
