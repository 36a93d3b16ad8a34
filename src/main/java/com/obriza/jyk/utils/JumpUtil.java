/*
 * Starts other screens: the system location settings, an external app for a URL, and three in-app
 * web pages. Each web page gets its URL from HostConfig and is shown under a fixed title.
 */
package com.obriza.jyk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.obriza.jyk.data.HostConfig;
import com.obriza.jyk.ui.common.WebViewActivity;

public class JumpUtil {

    public static void toGpsSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    public static void toBrowser(Context context, String url) {
        // The system picks whichever installed app handles the URI's scheme, usually a browser for
        // http and https.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    public static void toServiceAgreementH5(Context context) {
        WebViewActivity.startActivity(context, "冂一口服务协议", HostConfig.INSTANCE.getServiceAgreementUrl(), true);
    }

    public static void toPrivacyPolicyH5(Context context) {
        WebViewActivity.startActivity(context, "隐私协议", HostConfig.INSTANCE.getPrivacyPolicyUrl(), true);
    }

    public static void toStatementAndSafeH5(Context context) {
        WebViewActivity.startActivity(context, "声明与安全提示", HostConfig.INSTANCE.getStatementAndSafeUrl(), true);
    }

}
