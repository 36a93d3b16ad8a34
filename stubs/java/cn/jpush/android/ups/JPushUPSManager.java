/*
 * Stand-in for the JPush Android SDK (cn.jpush.android.ups.JPushUPSManager): turning push off
 * and on, here the same stopped flag as JPushInterface.stopPush/resumePush; the callback gets
 * return code 0 on the main thread.
 */
package cn.jpush.android.ups;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

public class JPushUPSManager {
    private JPushUPSManager() {
    }

    public static void turnOffPush(Context context, UPSTurnCallBack callBack) {
        JPushInterface.stopPush(context);
        new Handler(Looper.getMainLooper()).post(() -> callBack.onResult(new TokenResult(0)));
    }

    public static void turnOnPush(Context context, UPSTurnCallBack callBack) {
        JPushInterface.resumePush(context);
        new Handler(Looper.getMainLooper()).post(() -> callBack.onResult(new TokenResult(0)));
    }
}
