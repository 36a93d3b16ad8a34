/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: saving an image to the
 * album (loaded through the image loader off the main thread, copied to the public Pictures folder
 * and handed to the media scanner), and the dp conversion the built-in popups use.
 */
package com.lxj.xpopup.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.nio.file.Files;

public class XPopupUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void saveBmpToAlbum(Context context, XPopupImageLoader imageLoader, Object uri) {
        new Thread(() -> {
            String message;
            try {
                File source = imageLoader.getImageFile(context, uri);
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                File target = new File(dir, System.currentTimeMillis() + ".jpg");
                Files.copy(source.toPath(), target.toPath());
                MediaScannerConnection.scanFile(context, new String[]{target.getPath()}, null, null);
                message = "已保存到相册";
            } catch (Exception e) {
                message = "保存失败";
            }
            String text = message;
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
