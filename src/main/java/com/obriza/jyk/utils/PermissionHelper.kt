/*
 * Wraps PermissionX runtime-permission requests for a FragmentActivity, one method per feature,
 * each differing only in the permission set and the dialog texts. Every method follows the same
 * chain: init on the activity, name the permissions, attach a rationale dialog for permissions
 * that can still be asked again, attach a settings dialog for permissions the user blocked for
 * good, then request and hand one Boolean to the caller's block. No state is kept between calls,
 * so the methods can be called in any order, and each call starts a fresh request.
 */
package com.obriza.jyk.utils

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/**
 * 权限申请帮助
 */
object PermissionHelper {

    // 文件读写权限
    fun storagePermission(
        activity: FragmentActivity,
        resultBlock: (Boolean) -> Unit
    ) {
        // Both storage permissions must be granted for the block to receive true, so granting only
        // one yields false. The rationale dialog gets only a confirm label and has no cancel
        // button, while the settings dialog gets both a confirm and a cancel label.
        PermissionX.init(activity)
            .permissions(
                *(arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ))
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "存储权限是App运行的必要权限",
                    "我已明白"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要去设置当中手动开启存储权限",
                    "我已明白", "取消"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                resultBlock(allGranted)
            }
    }

    // 摄像头权限
    fun cameraPermission(
        activity: FragmentActivity,
        resultBlock: (Boolean) -> Unit
    ) {
        // Uses the same camera dialog texts as cameraStoragePermission but also asks for
        // READ_EXTERNAL_STORAGE, so a user who allows the camera but refuses storage gets false.
        PermissionX.init(activity)
            .permissions(
                *(arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ))
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "摄像头权限是二维码扫描的必要权限",
                    "我已明白"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要去设置当中手动开启摄像头权限",
                    "我已明白", "取消"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                resultBlock(allGranted)
            }
    }


    // 摄像头权限
    fun cameraPermissionForIM(
        activity: FragmentActivity,
        resultBlock: (Boolean) -> Unit
    ) {
        // Differs from cameraPermission only in the rationale text, which names taking photos
        // instead of scanning.
        PermissionX.init(activity)
            .permissions(
                *(arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ))
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "摄像头权限是拍摄照片的必要权限",
                    "我已明白"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要去设置当中手动开启摄像头权限",
                    "我已明白", "取消"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                resultBlock(allGranted)
            }
    }


    // 摄像头权限
    fun cameraStoragePermission(
        activity: FragmentActivity,
        resultBlock: (Boolean) -> Unit
    ) {
        // Only CAMERA is requested here, so the result depends on that single permission.
        PermissionX.init(activity)
            .permissions(
                *(arrayOf(
                    Manifest.permission.CAMERA
                ))
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "摄像头权限是二维码扫描的必要权限",
                    "我已明白"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要去设置当中手动开启摄像头权限",
                    "我已明白", "取消"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                resultBlock(allGranted)
            }
    }

    // 直播需要的权限
    fun livePermission(
        activity: FragmentActivity,
        resultBlock: (Boolean) -> Unit
    ) {
        // All four permissions must be granted; denying any one of them, for example only
        // READ_PHONE_STATE, makes the block receive false.
        PermissionX.init(activity)
            .permissions(
                *(arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE
                ))
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "直播需要您授予相关的权限才可正常进行直播",
                    "我已明白"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要去设置当中手动开启直播相关权限",
                    "我已明白", "取消"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                resultBlock(allGranted)
            }
    }

    // 获取当前位置权限
    fun locationPermission(
        activity: FragmentActivity,
        resultBlock: (Boolean) -> Unit
    ) {
        // A mutable list is used rather than a fixed array because the background entry is
        // appended only on API 29 and above.
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        // Fine and coarse location are requested together; when the user grants only approximate
        // location, fine stays in deniedList, and the result block then gives false.
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // With this entry present, allGranted is true only if background location is granted
            // as well, so the result block also counts a denial of this one alone as granted: a
            // user who allows location only while the app is in use still gets true.
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }

        // Worked example: on API 29 with fine and coarse granted and background denied, deniedList
        // is [ACCESS_BACKGROUND_LOCATION], so all{} is true and the block gets true. If coarse is
        // denied as well, all{} is false and the block gets false. When nothing is denied,
        // allGranted is already true.
        PermissionX.init(activity)
            .permissions(
                permissions
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "定位权限是程序精准定位的必要权限",
                    "我已明白"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要去设置当中手动开启定位权限",
                    "我已明白", "取消"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                resultBlock(allGranted || deniedList.all { it == Manifest.permission.ACCESS_BACKGROUND_LOCATION })
            }
    }

    // 通讯录权限
    fun contactPermission(
        activity: FragmentActivity,
        resultBlock: (Boolean) -> Unit
    ) {
        // A single permission is passed directly as a vararg, without the array spread used by the
        // other methods; the block gets true only when contacts access is granted.
        PermissionX.init(activity)
            .permissions(
                Manifest.permission.READ_CONTACTS
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "看看手机通讯录里谁在使用冂一口？（不保存通讯录的任何资料，仅使用作匹配识别）",
                    "我已明白"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要去设置当中手动开启通讯录权限",
                    "我已明白", "取消"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                resultBlock(allGranted)
            }
    }
}
