/*
 * Stand-in for AppUpdate (com.azhon.appupdate), which no registry here serves: download() shows
 * the new version and its description; on "升级" it downloads apkUrl with OkHttp into the app's
 * external (or internal) cache dir as apkName, checks apkMD5 when given, and hands the file to the
 * package installer (ACTION_VIEW on a file Uri).
 */
package com.azhon.appupdate.manager

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.azhon.appupdate.config.UpdateConfiguration
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.security.MessageDigest

class DownloadManager private constructor(private var context: Context) {
    var apkName = ""
    var apkUrl: String? = null
    var apkMD5 = ""
    /**
     * This is never read here, whereas the library compares it with the installed version code and
     * shows no dialog unless the new one is higher.
     */
    var apkVersionCode = 0
    var apkVersionName = ""
    var apkDescription = ""
    /**
     * This is used only as the dialog icon here, whereas the library also shows it on its download
     * notification.
     */
    var smallIcon = 0
    var configuration = UpdateConfiguration()

    companion object {
        private var instance: DownloadManager? = null

        @JvmStatic
        fun getInstance(context: Context): DownloadManager =
            (instance ?: DownloadManager(context).also { instance = it }).also { it.context = context }
    }

    fun download() {
        val forced = configuration.forcedUpgrade
        AlertDialog.Builder(context)
            .setIcon(smallIcon)
            .setTitle("发现新版本 $apkVersionName")
            .setMessage(apkDescription)
            .setCancelable(!forced)
            .setPositiveButton("升级") { _, _ -> startDownload() }
            .apply { if (!forced) setNegativeButton("取消", null) }
            .show()
    }

    private fun startDownload() {
        val appContext = context.applicationContext
        val main = Handler(Looper.getMainLooper())
        // The download runs on a plain thread with no progress or notification, unlike the
        // library, which downloads in its own service.
        Thread {
            val apk = File(appContext.externalCacheDir ?: appContext.cacheDir, apkName)
            val result = runCatching {
                OkHttpClient().newCall(Request.Builder().url(apkUrl!!).build()).execute().use { response ->
                    check(response.isSuccessful) { "HTTP ${response.code}" }
                    apk.outputStream().use { response.body!!.byteStream().copyTo(it) }
                }
                if (apkMD5.isNotEmpty()) {
                    val md5 = MessageDigest.getInstance("MD5").digest(apk.readBytes()).joinToString("") { "%02x".format(it) }
                    check(md5.equals(apkMD5, ignoreCase = true)) { "MD5" }
                }
            }
            main.post {
                if (result.isSuccess) {
                    appContext.startActivity(Intent(Intent.ACTION_VIEW)
                        .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } else {
                    Toast.makeText(appContext, "下载失败", Toast.LENGTH_SHORT).show()
                }
            }
        }.start()
    }
}
