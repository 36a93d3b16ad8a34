package com.obriza.jyk.data.mine

import com.google.gson.annotations.SerializedName

/**
 * app更新
 *
 * @param versionCode 版本号
 * @param versionName 版本名称
 * @param upgradeExplain 版本说明
 * @param isForceUpgrade 是否强制更新
 * @param packageSize 安装包大小
 * @param apkMd5 md5
 * @param apkUrl apk下载链接
 * */
data class AppUpdateInfo(
    var versionCode: Int?,
    var versionName: String?,
    var upgradeExplain: String?,
    var isForceUpgrade: Boolean?,
    var packageSize: String?,
    var apkMd5: String?,
    @SerializedName("downloadSite")
    var apkUrl: String?

)
