/*
 * Stand-in for Umeng share (com.umeng.socialize.PlatformConfig), which no registry here serves:
 * the WeChat app id and file provider. There is no WeChat here to hand them to.
 */
package com.umeng.socialize;

public class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
