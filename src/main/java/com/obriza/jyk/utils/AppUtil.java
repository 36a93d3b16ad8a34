/*
 * Groups unrelated app helpers: ending the app, opening the dialer, building and saving QR
 * bitmaps, deleting files and formatting device details. The bitmap and file helpers log failures
 * and report them through a null, empty or false result rather than throwing.
 */
package com.obriza.jyk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import com.obriza.jyk.MyApplication;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.ixsazo.commonlib.utils.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtil {

    /**
     * Unlike the other helpers this is an instance method, so a caller needs an AppUtil object.
     * Each activity tracked by the application's lifecycle callbacks is finished before the
     * process is killed.
     */
    public void killApp() {
        List<Activity> activities = MyApplication.instance.getLifecycleCallbacks().getActivityList();
        if (activities != null && !activities.isEmpty()) {
            for (Activity activity : activities) {
                activity.finish();
            }
        }
        // 强行杀死此应用程序的进程
        android.os.Process.killProcess(android.os.Process.myPid());
        // 强行终止当前正在运行的虚拟机
        System.exit(0);
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        // Checking for a handler first avoids ActivityNotFoundException on a device with no
        // dialer; a toast is shown instead.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.showShort("无法找到拨打电话的应用程序！");
        }
    }

    /**
     * 使用 HMS Core Scan Kit 生成二维码
     *
     * @param content 需要生成二维码的内容
     * @param width   二维码宽度
     * @param height  二维码高度
     * @param color   二维码点的颜色
     * @return 二维码图片，生成失败时为 null
     */
    public static Bitmap generateQRCode(String content, int width, int height, int color) {
        // Bitmap 设置背景色、二维码点的颜色、外边距
        HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator().setBitmapBackgroundColor(Color.WHITE)
                .setBitmapColor(color)
                .setBitmapMargin(1)
                .create();

        // Stays null when buildBitmap throws, which gives the failure result named in the doc
        // comment.
        Bitmap bitmap = null;
        try {
            // 调用 Scan Kit 的 ScanUtil.buildBitmap 生成二维码图
            bitmap = ScanUtil.buildBitmap(content,
                    0, width, height, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static String saveBitmap(Context context, Bitmap bmp) {
        // The file name carries a timestamp to the second, so two saves in the same second write
        // the same file and the later one overwrites the earlier.
        String filePath = context.getExternalCacheDir().getPath() + File.separator + "picture_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
        try (FileOutputStream fileOutputStream = new FileOutputStream(filePath);
             BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            return filePath;
        } catch (IOException e) {
            e.printStackTrace();
            // Removes any partly written file, so a failed save leaves nothing behind.
            new File(filePath).delete();
        }
        // Reached only after an IOException, so callers test for an empty path to detect failure.
        return "";
    }

    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Returns false both when the file does not exist and when deletion fails.
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    public static String getDeviceInfo() {
        char separator = '\n';
        return "手机型号：" + Build.MANUFACTURER + separator + "系统版本：" + Build.VERSION.RELEASE + separator + "SDK版本：" + Build.VERSION.SDK_INT;
    }

}
