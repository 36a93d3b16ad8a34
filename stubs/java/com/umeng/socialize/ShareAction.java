/*
 * Stand-in for Umeng share (com.umeng.socialize.ShareAction), which no registry here serves and
 * which hands the share to the WeChat app. There is no WeChat here: share() logs what would be
 * shared, calls the listener's onStart at once and then onResult on the main thread, as when the
 * user shares and comes back.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private String text;
    private Object media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        Log.i("UMShare", "share to " + platform + ": text=" + text + ", media=" + media);
        if (listener == null) return;
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(platform));
    }
}
